/*
 * Turns an upstream value into a Flow whose collect behaviour is chosen by an integer mode fixed
 * at construction. Most modes cast the upstream to a Flow and collect it through a
 * FlowMappingCollector wrapped around the downstream collector. Mode 2 takes an array of flows
 * instead, and mode 5, set by the secondary constructor, runs a suspend block with a SafeCollector
 * as its receiver.
 */
package app.flow2

import Ab.s_2
import app.combine.EmptyArray
import app.flow.mapper.FlowMappingCollector
import cc.b_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class WrappedFlow(private val upstream: Any?, private val mode: Int) : Flow<Any?> {
    /**
     * Stores the block itself as upstream, paired with mode 5, which collect handles by running
     * it.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 5)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when(mode) {
            0 -> (upstream as Flow<Any?>).collect(FlowMappingCollector(collector, 8))
            1 -> (upstream as Flow<Any?>).collect(FlowMappingCollector(collector, 16))
            2 -> {
                val upstream = (upstream as Array<Flow<Any?>>)
                b_2.a(s_2(upstream, 8), EmptyArray(3, null), collector, upstream)
            }
            // Mode 3 requires a MutableStateFlow; any other Flow fails this cast.
            3 -> (upstream as MutableStateFlow<Any?>).collect(FlowMappingCollector(collector, 18))
            4 -> (upstream as Flow<Any?>).collect(FlowMappingCollector(collector, 19))
            5 -> {
                // Runs the block against a safe collector and always releases it afterwards
                val scope = SafeCollector(collector, coroutineContext)
                try {
                    (upstream as suspend FlowCollector<Any?>.() -> Unit)(scope)
                } finally {
                    scope.releaseIntercepted()
                }
            }
            else -> (upstream as Flow<Any?>).collect(FlowMappingCollector(collector, 26))
        }
    }
}
