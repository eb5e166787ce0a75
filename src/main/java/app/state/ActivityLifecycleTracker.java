/*
 * Keeps two reference counts on the shared LifecycleMonitor from application lifecycle callbacks:
 * create and destroy move createdCount, while start and stop move startedCount. The monitor's
 * listener hears only the edges, when a count steps from 0 to 1 or from 1 to 0. The create and
 * destroy callbacks also hand any activity of the looked-up fragment activity class to a0.b_2.m.
 * Pause, resume and state saving only check their arguments.
 */
package app.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final LifecycleMonitor monitor;

    public ActivityLifecycleTracker(LifecycleMonitor lifecycleMonitor) {
        this.monitor = lifecycleMonitor;
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LifecycleMonitor lifecycleMonitor = this.monitor;
        // Example: creating activities A then B gives 1 then 2, so onFirstActivityCreated fires
        // for A only; destroying both later steps 2, 1, 0 and fires onLastActivityDestroyed once.
        int i = lifecycleMonitor.createdCount + 1;
        lifecycleMonitor.createdCount = i;
        if (i == 1) {
            AppLifecycleListener listener = lifecycleMonitor.listener;
            // With no listener set, the edge passes unreported and is not replayed later.
            if (listener != null) {
                listener.onFirstActivityCreated();
            }
        }
        Class cls = LifecycleMonitor.fragmentActivityClass;
        // A null class lookup means no activity matches, so the call below is skipped.
        boolean isInstance = cls != null && cls.isInstance(activity);
        if (!isInstance) {
            return;
        }
        a0.b_2.m(activity);
    }

    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LifecycleMonitor lifecycleMonitor = this.monitor;
        int i = lifecycleMonitor.createdCount - 1;
        lifecycleMonitor.createdCount = i;
        if (i == 0) {
            AppLifecycleListener listener = lifecycleMonitor.listener;
            if (listener != null) {
                listener.onLastActivityDestroyed();
            }
        }
        Class cls = LifecycleMonitor.fragmentActivityClass;
        boolean isInstance = cls != null && cls.isInstance(activity);
        if (!isInstance) {
            return;
        }
        a0.b_2.m(activity);
    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Unlike the other callbacks, this one checks the bundle too.
     */
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LifecycleMonitor lifecycleMonitor = this.monitor;
        // Started activities are counted apart from created ones, so startedCount can reach 0
        // while a stopped activity keeps createdCount above 0.
        int i = lifecycleMonitor.startedCount + 1;
        lifecycleMonitor.startedCount = i;
        if (i == 1) {
            AppLifecycleListener listener = lifecycleMonitor.listener;
            if (listener != null) {
                listener.onFirstActivityStarted();
            }
        }
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LifecycleMonitor lifecycleMonitor = this.monitor;
        int i = lifecycleMonitor.startedCount - 1;
        lifecycleMonitor.startedCount = i;
        if (i == 0) {
            AppLifecycleListener listener = lifecycleMonitor.listener;
            if (listener != null) {
                listener.onLastActivityStopped();
            }
        }
    }
}
