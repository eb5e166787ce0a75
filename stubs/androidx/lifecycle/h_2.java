// Stand-in for an AndroidX owner interface (marker); no member is called.
package androidx.lifecycle;

public interface h_2 {
}
