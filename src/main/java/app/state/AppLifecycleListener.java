package app.state;

/**
 * Told when the app's first activity is created or started and when its last is stopped or destroyed.
 */
public interface AppLifecycleListener {
    void onFirstActivityCreated();
    void onLastActivityDestroyed();
    void onFirstActivityStarted();
    void onLastActivityStopped();
}
