/*
 * Adapts a raw suspend function to a flow collector: emit hands action the value and emit's own
 * continuation, so action may suspend or return at once.
 */
package D0

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector that hands each value to [action], a suspend lambda of the value (invoked with
 * the value and the caller's continuation).
 */
class y_2(context: Any?, private val action: Function2<Any?, Any?, Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> action.invoke(value, continuation) }
    }
}
