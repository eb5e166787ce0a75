package writers;

import files.OutputFile;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Text waiting to be flushed to a file (TaskRunnable kind 6). pending is guarded by its own
 * monitor, the file by writeLock.
 */
public final class PendingWriter {
    public final OutputFile state;
    public final StringBuilder pending = new StringBuilder();
    public final Lock writeLock = new ReentrantLock();
    public final OutputFile output;

    public PendingWriter(OutputFile output) {
        this.state = output;
        this.output = output;
    }
}
