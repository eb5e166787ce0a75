// Stand-in for an outside helper that posts a block to the main thread.
package handlers;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class MainThread {
    // runs the block later on the main thread
    public static void post(Function0 block) {
        new Handler(Looper.getMainLooper()).post(block::invoke);
    }
}
