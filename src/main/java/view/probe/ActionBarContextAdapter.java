/*
 * Describes AppCompat's ActionBarContextView with the generic view-group behaviour. The class is
 * looked up by name each time an adapter is built.
 */
package view.probe;

import app.skeleton.ViewGroupSkeletons;
import app.views.ActivityViews;

public final class ActionBarContextAdapter extends ViewGroupSkeletons {
    /**
     * If the lookup yields null, resolveTarget skips this handler, because it ignores handlers
     * whose target class is null.
     */
    public final Class actionBarContextViewClass = ActivityViews.findClass("androidx.appcompat.widget.ActionBarContextView");

    @Override
    public final Class getViewClass() {
        return actionBarContextViewClass;
    }
}
