// Stand-in for an AndroidX owner interface (marker); no member is called.
package androidx.lifecycle;

public interface p0_2 {
}
