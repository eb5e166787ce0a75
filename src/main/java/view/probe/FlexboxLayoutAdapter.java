/*
 * Matches FlexboxLayout, whose class is resolved by name when the adapter is built, and describes
 * it with the generic view-group behaviour unchanged.
 */
package view.probe;

import app.skeleton.ViewGroupSkeletons;
import app.views.ActivityViews;

public final class FlexboxLayoutAdapter extends ViewGroupSkeletons {
    public final Class flexboxLayoutClass = ActivityViews.findClass("com.google.android.flexbox.FlexboxLayout");

    @Override
    public final Class getViewClass() {
        return flexboxLayoutClass;
    }
}
