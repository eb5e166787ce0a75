// Stand-in for kotlin.collections.EmptyList.
package i5;

import java.util.List;

public final class n_2 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();
}
