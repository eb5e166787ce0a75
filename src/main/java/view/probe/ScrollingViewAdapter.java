/*
 * Matches any view that implements the ScrollingView interface, since Class.isInstance accepts
 * interfaces. Such views are described as a group with a fixed weight, the inherited scroll offset
 * and no scrolling.
 */
package view.probe;

import android.graphics.Point;
import android.view.View;

import app.skeleton.ViewGroupSkeletons;
import app.views.ActivityViews;

public final class ScrollingViewAdapter extends ViewGroupSkeletons {
    public final Class scrollingViewClass = ActivityViews.findClass("androidx.core.view.ScrollingView");

    @Override
    public final int getWeight(View view) {
        return 1;
    }

    @Override
    public final Class getViewClass() {
        return scrollingViewClass;
    }

    @Override
    public final Point getScrollOffset(View view) {
        return super.getScrollOffset(view);
    }

    @Override
    public final boolean isScrollable(View view) {
        return false;
    }
}
