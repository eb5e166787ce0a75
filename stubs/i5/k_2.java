// Stand-in for kotlin.collections.CollectionsKt's filterInPlace (removeAll / retainAll with a predicate).
package i5;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class k_2 {
    public static boolean e0(List list, Function1 predicate, boolean removeMatching) {
        return removeMatching ? kotlin.collections.CollectionsKt.removeAll(list, predicate) : kotlin.collections.CollectionsKt.retainAll(list, predicate);
    }
}
