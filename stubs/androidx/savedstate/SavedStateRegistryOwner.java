// Stand-in for the saved-state owner interface (androidx.savedstate.SavedStateRegistryOwner); no member is called.
package androidx.savedstate;

public interface SavedStateRegistryOwner {
}
