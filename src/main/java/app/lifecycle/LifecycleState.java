package app.lifecycle;

/**
 * One value per activity callback that ActivityLifecycleDispatcher kind 0 records.
 */
public enum LifecycleState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED;
}
