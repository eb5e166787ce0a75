/*
 * Matches AppCompat's ListMenuItemView by name and inherits everything else from
 * LinearLayoutAdapter, so only the matched class differs.
 */
package view.probe;

import app.views.ActivityViews;

public final class ListMenuItemAdapter extends LinearLayoutAdapter {
    public final Class listMenuItemViewClass = ActivityViews.findClass("androidx.appcompat.view.menu.ListMenuItemView");

    @Override
    public final Class getViewClass() {
        return listMenuItemViewClass;
    }
}
