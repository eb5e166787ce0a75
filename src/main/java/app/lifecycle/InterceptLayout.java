/*
 * Frame layout whose key and touch dispatch goes through a replaceable Window.Callback. By default
 * that callback is a mode-0 RootWindowCallback, which calls the static forwarders here, which run
 * FrameLayout's own dispatch, so the layout acts as a plain FrameLayout until the field is
 * swapped.
 */
package app.lifecycle;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class InterceptLayout extends FrameLayout {
    public Window.Callback callback = new RootWindowCallback(this);

    public InterceptLayout(Context context) {
        super(context);
    }

    /**
     * Goes straight to FrameLayout's dispatch; calling layout.dispatchKeyEvent here instead would
     * re-enter the callback and recurse without end.
     */
    public static final boolean forwardKeyEvent(InterceptLayout layout, KeyEvent event) {
        return layout.super$dispatchKeyEvent(event);
    }

    public static final boolean forwardTouchEvent(InterceptLayout layout, MotionEvent event) {
        return layout.super$dispatchTouchEvent(event);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return this.callback.dispatchKeyEvent(event);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return this.callback.dispatchTouchEvent(event);
    }

    // Reach the FrameLayout dispatch from the static forwarders
    private boolean super$dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    private boolean super$dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }
}
