/*
 * Reacts to views being attached to and detached from a window. On attach it tells listeners about
 * the view and skips the library's marker views when view listeners exist. Otherwise it tags the
 * view with its activity and, if WindowLifecycleCallbacks.attachWindowCallback succeeds, starts a
 * per-frame WindowFrameCallback stored in another tag. On detach it reports to listeners, clears
 * the activity tag, and cancels that frame callback and the list of expected callbacks kept on the
 * view; WindowFrameCallback reads and rewrites these same tags.
 */
package app.lifecycle;

import android.view.View;

import com.remotonline.app.R;

import app.state.ViewAttachCallbacks;

import activities.ActivityResolver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import listeners.ListenerRegistry;
import listeners.ViewEventListener;
import listeners.ViewHook;
import listeners.ViewListener;

import app.util.FieldAccessor;

public final class ViewAttachListener implements ViewAttachCallbacks {
    @Override // app.state.ViewAttachCallbacks
    public final void onViewAttached(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ArrayList viewHooks = WindowLifecycleCallbacks.viewHooks;
        int size = viewHooks.size();
        // Listeners are called once per registered hook: with 2 hooks and 3 listeners, each
        // listener receives onViewAttached twice, six calls in all, and with no hooks none are
        // made.
        for (int i = 0; i < size; i++) {
            ((ViewHook) viewHooks.get(i)).getClass();
            if (!FieldAccessor.isExcluded(view)) {
                List listeners = ListenerRegistry.listeners;
                int listenerCount = listeners.size();
                for (int j = 0; j < listenerCount; j++) {
                    ((ViewEventListener) listeners.get(j)).onViewAttached(view);
                }
            }
        }
        ArrayList viewListeners = WindowLifecycleCallbacks.viewListeners;
        // The library's own reference and observer views are not tracked
        if (!(viewListeners instanceof Collection) || !viewListeners.isEmpty()) {
            Iterator it2 = viewListeners.iterator();
            while (it2.hasNext()) {
                Object listenerClass = ((ViewListener) it2.next()).getClass();
                // The skip needs at least one ViewListener; with an empty list these two views go
                // on to be tagged below.
                if (view.getId() != R.id.sl_reference_view && view.getId() != R.id.sl_observer_view) {
                    listenerClass = null;
                }
                if (listenerClass != null) {
                    return;
                }
            }
        }
        Class callbackClass = WindowLifecycleCallbacks.callbackClass;
        // Stored so WindowFrameCallback can later notice that the view now belongs to another
        // activity.
        view.setTag(R.id.sl_tag_window_callback_expected_activity, ActivityResolver.findActivity(view));
        if (WindowLifecycleCallbacks.attachWindowCallback(view)) {
            WindowFrameCallback windowFrameCallback = new WindowFrameCallback(view);
            view.setTag(R.id.sl_tag_window_callback_frame_callback, windowFrameCallback);
            // The tag lets onViewDetached find this exact callback to remove, since the callback
            // posts itself again on every frame.
            WindowLifecycleCallbacks.choreographer.postFrameCallback(windowFrameCallback);
        }
    }

    @Override // app.state.ViewAttachCallbacks
    public final void onViewDetached(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ArrayList viewHooks = WindowLifecycleCallbacks.viewHooks;
        int size = viewHooks.size();
        for (int i = 0; i < size; i++) {
            ((ViewHook) viewHooks.get(i)).getClass();
            if (!FieldAccessor.isExcluded(view)) {
                List listeners = ListenerRegistry.listeners;
                int listenerCount = listeners.size();
                for (int j = 0; j < listenerCount; j++) {
                    ((ViewEventListener) listeners.get(j)).onViewDetached(view);
                }
            }
        }
        Class callbackClass = WindowLifecycleCallbacks.callbackClass;
        view.setTag(R.id.sl_tag_window_callback_expected_activity, null);
        Object tag = view.getTag(R.id.sl_tag_window_callback_frame_callback);
        WindowFrameCallback frameCallback = tag instanceof WindowFrameCallback ? (WindowFrameCallback) tag : null;
        // Without a frame callback the expected-callback list is left as it is.
        if (frameCallback == null) {
            return;
        }
        WindowLifecycleCallbacks.choreographer.removeFrameCallback(frameCallback);
        view.setTag(R.id.sl_tag_window_callback_frame_callback, null);
        Object tag2 = view.getTag(R.id.sl_tag_window_callback_expected_callbacks);
        List listOrNull = TypeIntrinsics.isMutableList(tag2) ? (List) tag2 : null;
        if (listOrNull == null) {
            return;
        }
        WindowLifecycleCallbacks.releaseCallbacks(view);
        listOrNull.clear();
        view.setTag(R.id.sl_tag_window_callback_expected_callbacks, null);
    }
}
