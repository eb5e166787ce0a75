// Stand-in for kotlinx.coroutines.MainCoroutineDispatcher seen as a coroutine context.
package c6;

import kotlin.coroutines.CoroutineContext;

public final class o_2 {
    public final CoroutineContext ctx;

    public o_2(CoroutineContext ctx) {
        this.ctx = ctx;
    }

    public Object c(Object key) {
        return this.ctx.get((CoroutineContext.Key) key);
    }

    public String toString() {
        return this.ctx.toString();
    }
}
