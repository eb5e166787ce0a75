// Stand-in for kotlin.collections.CollectionsKt.toList.
package i5;

import java.util.List;

public final class l_2 {
    public static List q0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }
}
