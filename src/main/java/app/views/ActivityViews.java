package app.views;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;

import app.model.ViewDescription;
import app.model.ViewRef;
import app.state.ViewCollector;

import java.util.List;

/**
 * View and class look-ups shared by the capture, and its counters.
 */
public final class ActivityViews {
    // Set once mPrivateFlags proves unreadable; every view is then drawn.
    public static boolean privateFlagsUnavailable;
    public static int drawnViewCount;
    public static int recordedSkeletonCount;
    public static float drawTimeNanos;

    private ActivityViews() {
    }

    /** The class of that name, or null when it is not on the class path. */
    public static Class findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean isVisible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    public static View findDecorView(Activity a) {
        Window window = a.getWindow();
        return window == null ? null : window.peekDecorView();
    }

    public static Drawable foregroundOf(View v) {
        return v.getForeground();
    }

    public static boolean isShape(ViewRef r) {
        return r.getKind() == ViewRef.Kind.SHAPE;
    }

    /** Adds, depth first, a copy of the rect of every description with that key. */
    public static void collectInto(List<ViewDescription> subviews, String key, ViewCollector c) {
        if (subviews == null) {
            return;
        }
        for (ViewDescription d : subviews) {
            if (d.getViewKey().equals(key)) {
                c.items.add(new Rect(d.getRect()));
            }
            collectInto(d.getSubviews(), key, c);
        }
    }
}
