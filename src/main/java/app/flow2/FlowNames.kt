/*
 * Wraps a downstream collector and holds a context: emit forwards each value unchanged with no
 * context check, collectContext is only kept for readers, and releaseIntercepted has nothing to
 * release.
 */
package app.flow2

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector a flow block runs against (kotlinx.coroutines' SafeCollector, which is internal):
 * hands each value on to the downstream collector.
 */
class SafeCollector<T>(private val collector: FlowCollector<T>, val collectContext: CoroutineContext) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value)

    /** The library releases its intercepted continuation here; this collector holds none. */
    fun releaseIntercepted() {
    }
}
