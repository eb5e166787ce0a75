/*
 * Thread factory with two naming schemes chosen by constructor. The IoExecutor constructor names
 * threads arch_disk_io_0, arch_disk_io_1 and so on. The string constructor names them prefix_1,
 * prefix_2 and so on.
 */
package app.io;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public final class IoThreadFactory implements ThreadFactory {
    public final Object namePrefix;
    public final AtomicInteger counter;
    /**
     * Set to 0 by the executor constructor and to 1 by the string constructor; newThread switches
     * on it.
     */
    public final int mode;

    public IoThreadFactory(final IoExecutor executor) {
        mode = 0;
        namePrefix = executor;
        counter = new AtomicInteger(0);
    }

    public IoThreadFactory(String prefix) {
        mode = 1;
        namePrefix = prefix;
        counter = new AtomicInteger();
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        AtomicInteger counter = this.counter;
        switch (mode) {
            case 0: Thread thread = new Thread(runnable);
                // getAndIncrement makes names start at 0, while the default branch uses
                // incrementAndGet and starts at 1; the atomic counter keeps names distinct under
                // concurrent calls.
                thread.setName("arch_disk_io_" + counter.getAndIncrement());
                return thread;

            default: Intrinsics.checkNotNullParameter(runnable, "runnable");
                thread = new Thread(runnable);
                thread.setName((String) namePrefix + "_" + counter.incrementAndGet());
                return thread;
        }
    }
}
