/*
 * Runs submitted tasks by posting them to a Handler, which is built on the main looper, built on a
 * given looper, or supplied by the caller; mode picks the branch in execute.
 */
package compat;

import android.os.Handler;
import android.os.Looper;

import handlers.MainHandler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutor implements Executor {
    // 0: wraps a given handler and rejects when posting fails; 1: custom looper; 2: main looper
    public final int mode;
    public final Handler handler;

    public MainThreadExecutor() {
        this.mode = 2;
        this.handler = new MainHandler(Looper.getMainLooper(), 2);
    }

    public MainThreadExecutor(Looper looper) {
        this.mode = 1;
        this.handler = new MainHandler(looper, 1);
    }

    public MainThreadExecutor(Handler handler) {
        this.mode = 0;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                // getClass() throws NullPointerException on a null runnable before anything is
                // posted.
                runnable.getClass();
                // post returns false when the handler's looper is quitting, and this mode reports
                // that as a rejection; the other modes ignore the result.
                if (this.handler.post(runnable)) {
                    return;
                }
                throw new RejectedExecutionException(this.handler + " is shutting down");
            case 1:
                this.handler.post(runnable);
                return;
            default:
                this.handler.post(runnable);
                return;
        }
    }
}
