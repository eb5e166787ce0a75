// Stand-in for androidx.window's WindowMetricsCalculator instance (stored, never used).
package i0;

public final class s {
    public static final s b = new s();
}
