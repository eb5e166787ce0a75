/*
 * Matches AppCompat's ButtonBarLayout by name and keeps all of LinearLayoutAdapter's behaviour
 * except the target class.
 */
package view.probe;

import app.views.ActivityViews;

public final class ButtonBarLayoutAdapter extends LinearLayoutAdapter {
    public final Class buttonBarLayoutClass = ActivityViews.findClass("androidx.appcompat.widget.ButtonBarLayout");

    @Override
    public final Class getViewClass() {
        return buttonBarLayoutClass;
    }
}
