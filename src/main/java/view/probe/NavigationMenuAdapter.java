/*
 * Describes the Material NavigationMenuView, found by name, with RecyclerViewAdapter's behaviour,
 * overriding only the class it matches.
 */
package view.probe;

import app.views.ActivityViews;

public final class NavigationMenuAdapter extends RecyclerViewAdapter {
    public final Class navigationMenuViewClass = ActivityViews.findClass("com.google.android.material.internal.NavigationMenuView");

    @Override
    public final Class getViewClass() {
        return navigationMenuViewClass;
    }
}
