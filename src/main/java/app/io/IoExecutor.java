/*
 * Task executor that, when constructed, builds a four-thread pool whose threads are named by an
 * IoThreadFactory.
 */
package app.io;

import androidx.arch.core.executor.TaskExecutor;

import java.util.concurrent.Executors;

public final class IoExecutor extends TaskExecutor {
    public final Object lock = new Object();

    public IoExecutor() {
        Executors.newFixedThreadPool(4, new IoThreadFactory(this));
    }
}
