// Stand-in for the lifecycle event enum (androidx.lifecycle.Lifecycle.Event); only the constants used.
package androidx.lifecycle;

public enum k_2 {
    ON_PAUSE,
    ON_STOP
}
