/*
 * Runs a combine over any number of flows and forwards everything the transform emits into the
 * given collector.
 */
package cc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

/**
 * kotlinx.coroutines' combine step (flow.internal.combineInternal): a collects [flows] together
 * and, each time one of them emits, hands [transform] the latest value of every flow, emitting
 * into [collector]. The latest values are copied into the array [arrayFactory] makes (one slot
 * per flow), or handed on as they are where it makes none.
 */
object b_2 {
    /**
     * emitAll returns only after the combined flow completes, which happens once every source flow
     * has completed.
     */
    @JvmStatic
    suspend fun a(
        arrayFactory: () -> Array<Any?>?,
        transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
        collector: FlowCollector<Any?>,
        flows: Array<out Flow<Any?>>,
    ) = collector.emitAll(combineTransform(flows.asIterable()) { values: Array<Any?> ->
        // As the library does: a factory's array gets a copy of the latest values; none, the values themselves.
        val results = arrayFactory()
        // copyInto returns the factory's array, which needs at least flows.size slots or the copy
        // throws IndexOutOfBoundsException. With 3 flows, a 3-slot array receives all three
        // values.
        transform(if (results == null) values else values.copyInto(results))
    })
}
