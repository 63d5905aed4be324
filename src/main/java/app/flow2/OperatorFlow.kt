/*
 * Gives one Flow type many collect behaviours, selected by operatorId. Most branches wrap the
 * downstream collector in a FlowCollectorAdapter and collect the source. Each branch casts source
 * and operand to the shape it needs, so a mismatched id and argument pair fails with a
 * ClassCastException only when collect runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import D0.FlowCollectorAdapter
import E0.StateFlowCollector
import R5.SessionDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import bc.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.MutableStateFlow

// A flow whose collect behaviour is chosen by operatorId, applied to source and operand.
class OperatorFlow(val source: Any, val operatorId: Int, val operand: Any) : Flow<Any?> {

    /**
     * This constructor fixes branch 5, where f becomes the handler for an error raised by source.
     */
    constructor(source: Flow<*>, f: Function3<*, *, *, *>): this(source, 5, f)

    @Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    override suspend fun collect(collector: FlowCollector<Any?>) {

        when(operatorId){
            // Branches 0 to 3 differ only in the adapter mode and the cast applied to source and
            // operand.
            0 -> (source as OperatorFlow).collect(FlowCollectorAdapter(collector, 2, operand as AppInfoProvider))
            1 -> (source as Flow<*>).collect(FlowCollectorAdapter(collector, 3, operand))
            2 -> (source as WrappedFlow).collect(FlowCollectorAdapter(collector, 6, operand as SessionDao))
            3 -> (source as Flow<*>).collect(FlowCollectorAdapter(collector, 7, operand as Any))
            4 -> {
                // The source lambda emits through a SafeCollector bound to this coroutine context.
                // The finally block releases it even if the lambda throws, and operand is
                // collected only after the lambda ends normally.
                val safeCollector = cc.SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend (FlowCollector<Any?>) -> Unit)(safeCollector)
                } finally {
                    safeCollector.releaseIntercepted() // Release resources allocated for it
                }
                (this.operand as WrappedFlow).collect(collector)
            }
            5 -> {
                val thr = (source as Flow<Any?>).catchImpl(collector)
                // Only a non-null throwable calls the handler, with the same downstream collector.
                if(thr != null) (operand as suspend (FlowCollector<Any?>, Throwable) -> Unit)(collector, thr)
            }
            6 -> {
                val stateCollector = StateFlowCollector(kotlin.jvm.internal.Ref.BooleanRef(), collector, operand as bc.Z_2)
                (source as Flow<Any?>).collect(stateCollector)
            }
            7 -> {
                val safeCollector = FlowCollectorAdapter(operand, 9, collector)
                try {
                    (source as MutableStateFlow<*>).collect(safeCollector)
                } catch (e: AbortFlowException) {
                    // An abort from this branch's own adapter ends collection quietly; aborts
                    // owned by any other collector keep propagating.
                    if (e.owner != safeCollector) throw e
                }

            }
            else -> (source as Flow<Any?>).collect(FlowCollectorAdapter(collector, operand as app.checkout.MappingOwner))
        }
    }

}
