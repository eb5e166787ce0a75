/*
 * Runs on every frame for one attached root view, keeping its window callback in step with the
 * activity it belongs to. Each frame it compares the activity found for the view with the one
 * stored in the view's tag, and releases and drops the expected callbacks when they differ. It
 * then posts itself for the next frame and calls attachWindowCallback again when the activity's
 * decor view is tagged RESUMED.
 */
package app.lifecycle;

import android.app.Activity;
import android.view.Choreographer;
import android.view.View;

import app.views.ActivityViews;

import com.remotonline.app.R;

import activities.ActivityResolver;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class WindowFrameCallback implements Choreographer.FrameCallback {
    public final View rootView;

    public WindowFrameCallback(View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        this.rootView = rootView;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        View view = this.rootView;
        if (view.getParent() == null) {
            // A view without a parent ends the loop: returning before the repost means no further
            // frames are scheduled.
            return;
        }
        Activity currentActivity = ActivityResolver.findActivity(view);
        Class callbackClass = WindowLifecycleCallbacks.callbackClass;
        Object expectedTag = view.getTag(R.id.sl_tag_window_callback_expected_activity);
        Activity activity = expectedTag instanceof Activity ? (Activity) expectedTag : null;
        LifecycleState state = null;
        // The view moved to another activity: drop the callbacks expected for the old one
        if (activity != currentActivity) {
            Object tag = view.getTag(R.id.sl_tag_window_callback_expected_callbacks);
            List result = TypeIntrinsics.isMutableList(tag) ? (List) tag : null;
            view.setTag(R.id.sl_tag_window_callback_expected_activity, currentActivity);
            view.setTag(R.id.sl_tag_window_callback_expected_callbacks, null);
            if (result != null) {
                WindowLifecycleCallbacks.releaseCallbacks(view);
                result.clear();
            }
        }
        // Reposted before the state check, so the loop continues even while the activity is paused
        // or has no decor view.
        WindowLifecycleCallbacks.choreographer.postFrameCallback(this);
        if (currentActivity != null) {
            View decorView = ActivityViews.findDecorView(currentActivity);
            Object tag1 = decorView != null ? decorView.getTag(R.id.sl_tag_window_callback_lifecycle_state) : null;
            if (tag1 instanceof LifecycleState) {
                state = (LifecycleState) tag1;
            }
        }
        if (state == LifecycleState.RESUMED) {
            WindowLifecycleCallbacks.attachWindowCallback(view);
        }
    }
}
