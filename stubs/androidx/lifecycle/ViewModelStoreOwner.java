// Stand-in for the view-model store owner interface (androidx.lifecycle.ViewModelStoreOwner); no member is called.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
}
