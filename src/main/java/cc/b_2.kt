package cc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

/**
 * kotlinx.coroutines' combine step (flow.internal.combineInternal): a collects [flows] together
 * and, each time one of them emits, hands [transform] the latest value of every flow, emitting
 * into [collector]. The array of latest values is the library's own, made as [arrayFactory]
 * would make it (one slot per flow).
 */
object b_2 {
    @JvmStatic
    suspend fun a(
        arrayFactory: () -> Array<Any?>?,
        transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
        collector: FlowCollector<Any?>,
        flows: Array<out Flow<Any?>>,
    ) = collector.emitAll(combineTransform(flows.asIterable()) { values: Array<Any?> -> transform(values) })
}
