/*
 * Handles AppCompat's ActionMenuView, found by name, by reusing LinearLayoutCompatAdapter's
 * behaviour and changing only the class it matches.
 */
package view.probe;

import app.views.ActivityViews;

public final class ActionMenuViewAdapter extends LinearLayoutCompatAdapter {
    public final Class actionMenuViewClass = ActivityViews.findClass("androidx.appcompat.widget.ActionMenuView");

    @Override
    public final Class getViewClass() {
        return actionMenuViewClass;
    }
}
