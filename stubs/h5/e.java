// Stand-in for the kotlin.Result.Companion access marker; only read.
package h5;

public final class e {
    public static int a;
}
