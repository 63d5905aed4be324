/*
 * A suspending combine transform: whenever any combined flow emits, it receives the latest values
 * and emits them downstream as a single list.
 */
package app.combine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/** The transform of combine (kind 3): emits the latest values of the combined flows as a list. */
class EmptyArray(private val kind: Int, private val completion: Continuation<*>?) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        collector.emit(values.toList())
    }
}
