/*
 * Matches AndroidX ViewPager2 by name and describes it with the unchanged generic view-group
 * behaviour of its base class.
 */
package view.probe;

import app.skeleton.ViewGroupSkeletons;
import app.views.ActivityViews;

public final class ViewPager2Adapter extends ViewGroupSkeletons {
    public final Class viewPager2Class = ActivityViews.findClass("androidx.viewpager2.widget.ViewPager2");

    @Override
    public final Class getViewClass() {
        return viewPager2Class;
    }
}
