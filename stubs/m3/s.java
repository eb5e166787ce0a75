// Stand-in for an R8-outlined pair of kotlin.jvm.internal.Intrinsics.checkNotNullParameter calls.
package m3;

public final class s {
    public static void n(Object activity, Object outState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");
    }
}
