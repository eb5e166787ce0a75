// Stand-in for kotlin.jvm.internal.Intrinsics and kotlin.collections.ArraysKt under another name.
package runtime;

import java.util.List;

public final class KtRuntime {
    public static void checkNotNullParameter(Object o, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o, name);
    }

    public static List asList(Object[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }
}
