/*
 * A suspend flow body that returns at once without emitting.
 */
package app.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The navigator's dialogs flow body: the navigator keeps no dialog state of its own (dialogs go
 * through the dialog route), so it emits nothing and the state stays at its empty start.
 */
class RoomSqlQuery(arity: Int, continuation: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Nothing is emitted, so a flow built on this body only completes.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
    }
}
