/*
 * Presents any flow as a Flow<Any?>. collect forwards to the source's own collect, so each value
 * reaches the collector unchanged and in order.
 */
package repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow of [source]'s values, as the result screen reads a question's category (kind 3). */
class FlowLambda(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) = (source as Flow<Any?>).collect(collector)
}
