// Stand-in for the lifecycle event enum (androidx.lifecycle.Lifecycle.Event); only the constants used.
package androidx.lifecycle;

public abstract class Lifecycle {
    public enum Event {
        ON_PAUSE,
        ON_STOP
    }
}
