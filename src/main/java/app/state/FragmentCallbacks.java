package app.state;

/**
 * Fragment lifecycle hook of a LifecycleMonitor; only reached when AndroidX fragments are present.
 */
public final class FragmentCallbacks {
    public final LifecycleMonitor monitor;

    public FragmentCallbacks(LifecycleMonitor monitor) {
        this.monitor = monitor;
    }
}
