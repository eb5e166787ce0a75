/*
 * Handles HorizontalScrollView as a generic view group but reports the view's own scroll position
 * as its offset.
 */
package view.probe;

import android.graphics.Point;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.skeleton.ViewGroupSkeletons;

public class HorizontalScrollAdapter extends ViewGroupSkeletons {
    @Override
    public Class getViewClass() {
        return HorizontalScrollView.class;
    }

    @Override
    public final Point getScrollOffset(View view) {
        int scrollOffsetX = view.getScrollX();
        int scrollOffsetY = view.getScrollY();

        return new Point(scrollOffsetX, scrollOffsetY);
    }
}
