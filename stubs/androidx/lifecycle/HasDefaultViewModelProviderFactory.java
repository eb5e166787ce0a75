// Stand-in for the default view-model factory owner interface (androidx.lifecycle.HasDefaultViewModelProviderFactory); no member is called.
package androidx.lifecycle;

public interface HasDefaultViewModelProviderFactory {
}
