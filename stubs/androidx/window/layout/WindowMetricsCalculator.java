// Stand-in for androidx.window.layout.WindowMetricsCalculator: the instance from getOrCreate() is stored, never used.
package androidx.window.layout;

public final class WindowMetricsCalculator {
    private static final WindowMetricsCalculator INSTANCE = new WindowMetricsCalculator();

    public static WindowMetricsCalculator getOrCreate() {
        return INSTANCE;
    }
}
