/*
 * Shared state for ActivityLifecycleTracker: counts of created and started activities, an optional
 * AppLifecycleListener told of their 0/1 edges, and the looked-up fragment activity class, which
 * callers null-check. The constructor posts a deferred block holding this monitor to the main
 * thread.
 */
package app.state;

import android.app.Application;
import android.view.Choreographer;

import handlers.MainThread;

public final class LifecycleMonitor {
    public static final Class<?> fragmentActivityClass = app.views.ActivityViews.findClass("androidx.fragment.app.FragmentActivity");
    public final Choreographer choreographer = Choreographer.getInstance();
    public final FragmentCallbacks fragmentCallbacks = new FragmentCallbacks(this);
    public final ActivityLifecycleTracker lifecycleCallbacks = new ActivityLifecycleTracker(this);
    public AppLifecycleListener listener;
    public Application application;
    public int startedCount;
    public int createdCount;

    public LifecycleMonitor() {
        MainThread.post(new androidx.lifecycle.DeferredBlock(9, this));
    }
}
