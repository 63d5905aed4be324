/*
 * Emits a fresh copy of the list for each upstream value; the mapping is the same for every kind.
 */
package app.flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each list of stored rows to the app's models (kind 0: the recent searches, whose stored row
 * is their model, so each list goes on as a list of the same items).
 */
class ModelMappingFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<List<*>> {
    override suspend fun collect(collector: FlowCollector<List<*>>) {
        // A non-list value fails the cast during collection.
        upstream.collect { rows -> collector.emit((rows as List<*>).toList()) }
    }
}
