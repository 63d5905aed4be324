/*
 * Two flow collectors that forward every value. KeyedCollector calls the target's onEvent with its
 * fixed key, and OwnerCollector re-emits the value unchanged downstream, suspending until that
 * emit returns.
 */
package app.collectors

import app.target.EventTarget
import kotlinx.coroutines.flow.FlowCollector

/** Kind 5: hands each value, with its key, to the event target. */
class KeyedCollector(private val target: EventTarget, private val kind: Int, private val key: String) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        target.onEvent(key, value)
    }
}

/** Kind 8: emits each value on downstream, for its owner. */
class OwnerCollector(private val downstream: FlowCollector<Any?>, private val kind: Int, private val owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
