/*
 * Wraps a Window.Callback so that key, touch and generic motion events for one root view can be
 * observed. In mode 1, built from a view and an existing callback, events go to every
 * ViewEventListener unless FieldAccessor excludes the view, and the wrapped callback still
 * receives them and decides the return value. In mode 0, built from an InterceptLayout with no
 * wrapped callback, key and touch events are sent back into that layout's FrameLayout dispatch,
 * closing the loop that InterceptLayout opens.
 */
package app.lifecycle;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listeners.ListenerRegistry;
import listeners.ViewEventListener;

import app.util.FieldAccessor;

import dynamite.loader.DynamiteUtils;

public final class RootWindowCallback extends WindowCallbackDelegate {
    // 0: forwards to the InterceptLayout, 1: reports the root view's events to the listeners
    public final int mode;
    public final View rootView;

    public RootWindowCallback(View rootView, Window.Callback callback) {
        super(callback);
        this.mode = 1;
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.rootView = rootView;
    }

    public RootWindowCallback(InterceptLayout rootView) {
        super(null);
        this.mode = 0;
        // Mode 0 is set only here, which is what makes the InterceptLayout casts in the key and
        // touch branches hold.
        this.rootView = rootView;
    }

    @Override // app.lifecycle.WindowCallbackDelegate, android.view.Window.Callback
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        switch (this.mode) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter(event, "event");
                    View view = this.rootView;
                    // For generic motion and key events the listeners hear the event before the
                    // wrapped callback handles it, so they cannot tell whether it was consumed.
                    if (!FieldAccessor.isExcluded(view)) {
                        List listeners = ListenerRegistry.listeners;
                        int size = listeners.size();
                        for (int i = 0; i < size; i++) {
                            ((ViewEventListener) listeners.get(i)).onGenericMotionEvent(view, event);
                        }
                    }
                    // Excluded views still get normal dispatch; only the reporting is skipped.
                    return super.dispatchGenericMotionEvent(event);
                }
            default:
                return super.dispatchGenericMotionEvent(event);
        }
    }

    @Override // app.lifecycle.WindowCallbackDelegate, android.view.Window.Callback
    public final boolean dispatchKeyEvent(KeyEvent event) {
        View view = this.rootView;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(event, "event");
                return InterceptLayout.forwardKeyEvent((InterceptLayout) view, event);
            default:
                Intrinsics.checkNotNullParameter(event, "event");
                if (!FieldAccessor.isExcluded(view)) {
                    List listeners = ListenerRegistry.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((ViewEventListener) listeners.get(i)).onKeyEvent(view, event);
                    }
                }
                return super.dispatchKeyEvent(event);
        }
    }

    @Override // app.lifecycle.WindowCallbackDelegate, android.view.Window.Callback
    public final boolean dispatchTouchEvent(MotionEvent event) {
        View view = this.rootView;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(event, "event");
                return InterceptLayout.forwardTouchEvent((InterceptLayout) view, event);
            default:
                {
                    Intrinsics.checkNotNullParameter(event, "event");
                    boolean dispatchTouchEvent;
                    if (FieldAccessor.isExcluded(view)) {
                        dispatchTouchEvent = super.dispatchTouchEvent(event);
                    } else {
                        View target;
                        // At a pointer up the target is looked up before dispatching, otherwise after
                        if (DynamiteUtils.isPointerUp(event)) {
                            target = DynamiteUtils.findDeepestTouchedChild(view);
                            dispatchTouchEvent = super.dispatchTouchEvent(event);
                            // A pointer up that nothing consumed reports no target, even though
                            // one was found.
                            if (!dispatchTouchEvent) {
                                target = null;
                            }
                        } else {
                            dispatchTouchEvent = super.dispatchTouchEvent(event);
                            // Here the target is searched only after a consuming dispatch: any
                            // event for which isPointerUp is false and dispatch returns false
                            // reaches listeners with a null target.
                            if (dispatchTouchEvent) {
                                target = DynamiteUtils.findDeepestTouchedChild(view);
                            } else {
                                target = null;
                            }
                        }
                        // Listeners get the event whatever the dispatch result; the result itself
                        // is only returned to the caller.
                        List listeners = ListenerRegistry.listeners;
                        int size = listeners.size();
                        for (int i = 0; i < size; i++) {
                            ((ViewEventListener) listeners.get(i)).onTouchEvent(view, target, event);
                        }
                    }
                    // The value comes from the wrapped callback, so wrapping never changes whether
                    // a touch counts as handled.
                    return dispatchTouchEvent;
                }
        }
    }
}
