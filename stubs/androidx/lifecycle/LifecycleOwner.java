// Stand-in for the lifecycle owner interface (androidx.lifecycle.LifecycleOwner); no member is called.
package androidx.lifecycle;

public interface LifecycleOwner {
}
