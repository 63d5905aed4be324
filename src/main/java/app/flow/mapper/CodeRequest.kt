/*
 * Re-exposes an upstream Boolean flow by passing each collector straight to it, so values, order,
 * completion and errors come through unchanged.
 */
package app.flow.mapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow of the upstream's states (kind 1: each value as the upstream gives it). */
class CodeRequest(private val upstream: Flow<Boolean>, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = upstream.collect(collector)
}
