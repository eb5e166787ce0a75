package listeners;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Receives window, view and activity events. Every registered listener is cast to this type, so
 * each callback has an empty default and a listener overrides only what it needs.
 */
public interface ViewEventListener {
    default void onActivityPaused(Activity activity) {
    }

    default void onActivityResumed(Activity activity) {
    }

    default void onGenericMotionEvent(View root, MotionEvent event) {
    }

    default void onKeyEvent(View root, KeyEvent event) {
    }

    // target is null when no view consumed the event
    default void onTouchEvent(View root, View target, MotionEvent event) {
    }

    default void onViewAttached(View root) {
    }

    default void onViewDetached(View root) {
    }
}
