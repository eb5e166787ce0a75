// Stand-in for kotlin.jvm.internal.Intrinsics and the stdlib top-level functions R8 merged under this name.
package m3;

import java.io.File;
import java.util.List;

import intervals.Interval;
import intervals.Progression;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class f_2 {
    public static void h(Object o, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, name);
    }

    public static void g(Object o, String expr) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(o, expr);
    }

    public static boolean d(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    // toString() of a non-null receiver
    public static String a(Object o) {
        return String.valueOf(o);
    }

    public static void V(File f, byte[] b) {
        kotlin.io.FilesKt.writeBytes(f, b);
    }

    public static byte[] H(File f) {
        return kotlin.io.FilesKt.readBytes(f);
    }

    // the bound the iterator compares its position with: every element is visited
    public static int w(List l) {
        return l.size();
    }

    public static Object p(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }

    public static Progression J(Interval r) {
        IntProgression p = RangesKt.reversed(new IntRange(r.first, r.last));
        return new Progression(p.getFirst(), p.getLast(), p.getStep());
    }
}
