/*
 * A counter that threads raise with acquire, lower with release or overwrite with setCount, while
 * awaitZero blocks callers until it reaches zero. Every change happens inside the one private
 * lock. release and setCount wake all waiters whenever they leave the count at zero.
 */
package app.state;

import kotlin.ResultKt;

public final class LockBarrier {
    public final Object lock;
    /**
     * Volatile so toString can read it without the lock; release and setCount keep it at 0 or
     * above.
     */
    public volatile int lockCount;

    public LockBarrier(int lockCount) {
        this.lockCount = lockCount;
        this.lock = new Object();
    }

    public final void release() {
        synchronized (this.lock) {
            this.lockCount--;
            // Releasing at 0 leaves the count at 0 and still wakes waiters.
            if (this.lockCount < 0) {
                this.lockCount = 0;
            }
            // A thread may re-enter a monitor it already holds, so this nested block cannot
            // deadlock.
            synchronized (this.lock) {
                if (this.lockCount == 0) {
                    this.lock.notifyAll();
                }
            }
        }
    }

    public final void acquire() {
        synchronized (this.lock) {
            this.lockCount++;
        }
    }

    public final void setCount(int count) {
        synchronized (this.lock) {
            // A negative count becomes 0 and so wakes waiters.
            if (count < 0) {
                count = 0;
            }
            this.lockCount = count;
            synchronized (this.lock) {
                if (this.lockCount == 0) {
                    this.lock.notifyAll();
                }
            }
        }
    }

    // Blocks until the count reaches zero; returns at once if it already is.
    public final void awaitZero() {
        synchronized (this.lock) {
            boolean reachedZero = false;
            synchronized (this.lock) {
                if (this.lockCount == 0) {
                    this.lock.notifyAll();
                    reachedZero = true;
                }
            }
            if (!reachedZero) {
                try {
                    // wait releases the lock while blocked, which lets release or setCount enter
                    // and call notifyAll.
                    this.lock.wait();
                } catch (Throwable th) {
                    // Any throwable from the wait, including interruption, is wrapped in a failed Result.
                    ResultKt.createFailure(th);
                }
            }
        }
    }

    public final String toString() {
        return "Barrier(lockCount: " + this.lockCount + ")";
    }
}
