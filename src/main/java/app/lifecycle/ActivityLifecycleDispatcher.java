/*
 * Receives the application's activity lifecycle callbacks and routes each one by the kind chosen
 * at construction. With kind 0, every create, start, resume, pause, stop and destroy is passed to
 * WindowLifecycleCallbacks.updateState with the matching LifecycleState, and instance-state saving
 * is ignored. With any other kind, only pause and resume are passed on, to each ViewEventListener
 * held in ListenerRegistry, and the other callbacks only check their arguments. Both kinds work on
 * static shared state: the listener list and whatever WindowLifecycleCallbacks records.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listeners.ListenerRegistry;
import listeners.ViewEventListener;

public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    // 0: records lifecycle states, otherwise notifies the registered listeners
    public final int kind;

    public ActivityLifecycleDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each callback repeats this switch, so every event is decided by kind alone and no state
        // is kept in this object between calls.
        switch (this.kind) {
            case 0:
                {
                    // Throws before any state is recorded if a null activity is handed in.
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Class callbackClass = WindowLifecycleCallbacks.callbackClass;
                    // Records that this activity has just been created; the other kind-0 branches
                    // below do the same for each later stage.
                    WindowLifecycleCallbacks.updateState(activity, LifecycleState.CREATED);
                    return;
                }
            default:
                // Creation is not forwarded to listeners in this mode; only the argument check
                // runs.
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Class callbackClass = WindowLifecycleCallbacks.callbackClass;
                    WindowLifecycleCallbacks.updateState(activity, LifecycleState.DESTROYED);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Class callbackClass = WindowLifecycleCallbacks.callbackClass;
                    WindowLifecycleCallbacks.updateState(activity, LifecycleState.PAUSED);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // The size is read once, so a listener added while this loop runs is not
                    // called for this pause.
                    List listeners = ListenerRegistry.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((ViewEventListener) listeners.get(i)).onActivityPaused(activity);
                    }
                    return;
                }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Class callbackClass = WindowLifecycleCallbacks.callbackClass;
                    WindowLifecycleCallbacks.updateState(activity, LifecycleState.RESUMED);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // Resume reaches the listeners in list order, index 0 first.
                    List listeners = ListenerRegistry.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((ViewEventListener) listeners.get(i)).onActivityResumed(activity);
                    }
                    return;
                }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        switch (this.kind) {
            case 0:
                // Both kinds only validate the arguments here; no state is recorded and the bundle
                // is left untouched.
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(outState, "outState");
                return;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(outState, "outState");
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // STARTED falls between CREATED and RESUMED, so a freshly opened activity
                    // produces three updates in that order.
                    Class callbackClass = WindowLifecycleCallbacks.callbackClass;
                    WindowLifecycleCallbacks.updateState(activity, LifecycleState.STARTED);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    List listeners = ListenerRegistry.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((ViewEventListener) listeners.get(i)).getClass();
                    }
                    return;
                }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Class callbackClass = WindowLifecycleCallbacks.callbackClass;
                    WindowLifecycleCallbacks.updateState(activity, LifecycleState.STOPPED);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    List listeners = ListenerRegistry.listeners;
                    int size = listeners.size();
                    for (int i = 0; i < size; i++) {
                        ((ViewEventListener) listeners.get(i)).getClass();
                    }
                    return;
                }
        }
    }
}
