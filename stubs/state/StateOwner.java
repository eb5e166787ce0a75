// Stand-in for an AndroidX owner interface (marker); no member is called.
package state;

public interface StateOwner {
}
