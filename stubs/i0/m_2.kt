// Stand-in for androidx.window's windowLayoutInfo callbackFlow block: registers with the window backend, sends
// each layout report, and unregisters when the collector goes away.
package i0

import android.app.Activity
import app.activity.ActivityFlowHolder
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class m_2(private val tracker: ActivityFlowHolder, private val activity: Activity, completion: Continuation<*>?) :
    suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val backend = tracker.context as j0.a_2
        val listener = Consumer<Any?> { info -> scope.trySend(info) }
        backend.register(activity, listener)
        scope.awaitClose { backend.unregister(listener) }
    }
}
