// Stand-in for kotlin runtime helpers (ArraysKt.copyOfRangeToIndexCheck, LazyKt.lazy, TypeIntrinsics.isMutableList).
package app.map;

import kotlin.jvm.functions.Function0;

public final class MapBuilder {
    public static void checkRange(int toIndex, int size) {
        kotlin.collections.ArraysKt.copyOfRangeToIndexCheck(toIndex, size);
    }

    public static h5.f_2 createLazy(Function0 init) {
        return new h5.f_2(kotlin.LazyKt.lazy(init));
    }

    public static boolean isMutableList(Object o) {
        return kotlin.jvm.internal.TypeIntrinsics.isMutableList(o);
    }
}
