// Stand-in for kotlinx.coroutines.scheduling.DefaultScheduler: holds the default dispatcher.
package i6;

import kotlinx.coroutines.CoroutineDispatcher;

public final class d_2 {
    public final CoroutineDispatcher dispatcher;

    public d_2(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
