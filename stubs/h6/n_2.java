// Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader: the main dispatcher, posting to the main Looper
// (kotlinx-coroutines-core only, no Android dispatcher module).
package h6;

import android.os.Handler;
import android.os.Looper;

public final class n_2 {
    public static final c6.o_2 a = new c6.o_2(kotlinx.coroutines.ExecutorsKt.from(r -> new Handler(Looper.getMainLooper()).post(r)));
}
