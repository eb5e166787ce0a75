package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.Window;

import app.state.ListChangeListener;
import app.state.ObservableList;
import app.util.FieldAccessor;
import app.views.ActivityViews;

import com.remotonline.app.R;

import java.util.ArrayList;
import java.util.List;

import listeners.ViewHook;
import listeners.ViewListener;

/**
 * Shared state of the window tracking: keeps a RootWindowCallback on the Window of every tracked
 * root view and records each activity's lifecycle state on its decor view.
 */
public final class WindowLifecycleCallbacks {
    // Root views of this class hold their Window in field mWindow. Null where the platform has no
    // such class; then no root holds a Window.
    public static final Class callbackClass = ActivityViews.findClass("com.android.internal.policy.DecorView");
    public static final ArrayList viewHooks = new ArrayList();
    public static final ArrayList viewListeners = new ArrayList();
    // Needs a Looper: first used on the main thread
    public static final Choreographer choreographer = Choreographer.getInstance();
    // The application the tracking runs on: one per process, so a second activity starts nothing
    private static Application started;

    static {
        viewHooks.add(new ViewHook());
        viewListeners.add(new ViewListener());
    }

    private WindowLifecycleCallbacks() {
    }

    /**
     * Starts the tracking; call it on the main thread. Registers both lifecycle dispatchers and
     * swaps WindowManagerGlobal's list of root views for one that reports every root added or
     * removed to a ViewAttachListener. Roots already present are reported at once. Runs once
     * per application.
     */
    public static void start(Application application) {
        if (started == application) {
            return;
        }
        started = application;
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(0));
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(1));
        final ViewAttachListener attachListener = new ViewAttachListener();
        ArrayList views;
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            views = (ArrayList) FieldAccessor.getFieldValue(global, "mViews");
            FieldAccessor.setField(global, "mViews", new ObservableList(views, new ListChangeListener() {
                @Override
                public void onAdded(Object obj) {
                    attachListener.onViewAttached((View) obj);
                }

                @Override
                public void onRemoved(Object obj) {
                    attachListener.onViewDetached((View) obj);
                }
            }));
        } catch (ReflectiveOperationException e) {
            // Without the root list only the lifecycle dispatchers run
            Log.w("WindowLifecycle", "window roots cannot be tracked", e);
            return;
        }
        for (Object view : views.toArray()) {
            attachListener.onViewAttached((View) view);
        }
    }

    // The Window a root view holds, or null (popup windows and plain WindowManager views)
    public static Window windowOf(View root) {
        return callbackClass != null && callbackClass.isInstance(root) ? (Window) FieldAccessor.getFieldValue(root, "mWindow") : null;
    }

    /**
     * Records the state on the activity's decor view. At CREATED the decor may not exist yet;
     * then nothing is recorded.
     */
    public static void updateState(Activity activity, LifecycleState state) {
        View decorView = ActivityViews.findDecorView(activity);
        if (decorView != null) {
            decorView.setTag(R.id.sl_tag_window_callback_lifecycle_state, state);
        }
    }

    /**
     * Wraps the root's window callback unless it is one this class already set. Returns false
     * when the root holds no Window, so it is not polled.
     */
    public static boolean attachWindowCallback(View root) {
        Window window = windowOf(root);
        if (window == null) {
            return false;
        }
        Object tag = root.getTag(R.id.sl_tag_window_callback_expected_callbacks);
        List expected;
        if (tag instanceof ArrayList) {
            expected = (List) tag;
        } else {
            expected = new ArrayList();
            root.setTag(R.id.sl_tag_window_callback_expected_callbacks, expected);
        }
        Window.Callback callback = window.getCallback();
        if (callback == null || expected.contains(callback)) {
            return true;
        }
        RootWindowCallback rootCallback = new RootWindowCallback(root, callback);
        window.setCallback(rootCallback);
        expected.add(rootCallback);
        return true;
    }

    /**
     * Unwraps the callbacks this class set for the root, from the head of the chain. Reads no
     * tag: callers clear the expected callbacks first.
     */
    public static void releaseCallbacks(View root) {
        Window window = windowOf(root);
        if (window == null) {
            return;
        }
        Window.Callback callback;
        while ((callback = window.getCallback()) instanceof RootWindowCallback && ((RootWindowCallback) callback).rootView == root) {
            window.setCallback(((WindowCallbackDelegate) callback).wrapped);
        }
    }
}
