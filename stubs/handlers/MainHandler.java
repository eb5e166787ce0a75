// Stand-in for the library's Handler subclass; kinds 1 and 2 only post runnables.
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {
    public static int counter;
    public final int kind;

    public MainHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
