// Stand-in for kotlinx.coroutines.flow's CallbackFlowBuilder (a ChannelFlow): hands on to callbackFlow, buffer and flowOn.
package f6

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class b_2 private constructor(private val flow: Flow<Any?>) : c_2 {
    // block is the producer, a suspend ProducerScope<Any?>.() -> Unit; capacity -2 is Channel.BUFFERED
    @Suppress("UNCHECKED_CAST")
    constructor(block: Function2<*, *, *>, context: CoroutineContext, capacity: Int, overflow: BufferOverflow) :
        this(callbackFlow(block as suspend ProducerScope<Any?>.() -> Unit).flowOn(context).buffer(capacity, overflow))

    override suspend fun collect(collector: FlowCollector<Any?>) = flow.collect(collector)

    // ChannelFlow.fuse: the same flow on another context; -3 (OPTIONAL_CHANNEL) keeps the buffer as it is
    fun d(context: c6.o_2, capacity: Int, overflow: BufferOverflow): c_2 =
        b_2(flow.flowOn(context.ctx).let { if (capacity == -3) it else it.buffer(capacity, overflow) })
}
