package app.state;

import android.graphics.Rect;

import java.util.ArrayList;

/**
 * Collects the rects of views that share a key, then trims them to a window.
 */
public final class ViewCollector {
    public final ArrayList<Rect> items = new ArrayList<>();

    /** Trims each item to bounds in place and drops the items that miss it. */
    public final void applyBounds(Rect bounds) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (!items.get(i).intersect(bounds)) {
                items.remove(i);
            }
        }
    }
}
