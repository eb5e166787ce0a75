// Stand-in for kotlinx.coroutines internal helpers (undelivered-element call) and a main-thread post.
package g3;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class q_2 {
    // kotlinx's callUndeliveredElementCatchingException is internal, so its few lines are here
    public static Throwable g(Function1 onUndelivered, Object element, Throwable prior) {
        try {
            onUndelivered.invoke(element);
        } catch (Throwable t) {
            RuntimeException e = new RuntimeException("Exception in undelivered element handler for " + element, t);
            if (prior == null) {
                return e;
            }
            prior.addSuppressed(e);
        }
        return prior;
    }

    // runs the block later on the main thread
    public static void n0(Function0 block) {
        new Handler(Looper.getMainLooper()).post(block::invoke);
    }
}
