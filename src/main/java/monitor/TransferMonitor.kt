package monitor

import java.util.concurrent.CountDownLatch

/** A result that may still be pending: perform() waits until complete() is called. */
class TransferMonitor(pending: Boolean) {
    private val latch = CountDownLatch(if (pending) 1 else 0)

    fun complete() {
        latch.countDown()
    }

    /** Blocks until completed; call it off the main thread, where the result arrives. */
    fun perform() {
        latch.await()
    }
}
