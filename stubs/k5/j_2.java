// Stand-in for kotlin.coroutines.EmptyCoroutineContext.
package k5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class j_2 {
    public static final j_2 a = new j_2();
    public final CoroutineContext ctx = EmptyCoroutineContext.INSTANCE;
}
