package app.io;

import java.util.concurrent.Executors;

import app.base.BaseComponent;

/**
 * Its constructor creates a four-thread pool whose threads are named "arch_disk_io_N".
 */
public final class IoExecutor extends BaseComponent {
    public final Object lock = new Object();

    public IoExecutor() {
        Executors.newFixedThreadPool(4, new IoThreadFactory(this));
    }
}
