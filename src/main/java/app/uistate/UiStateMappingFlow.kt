/*
 * Each list that upstream emits reaches the collector as a SearchSuccessState. Nothing is cached,
 * so every collect starts a new collection of upstream.
 */
package app.uistate

import app.search2.RecentQueriesUiState
import app.search2.SearchSuccessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each list to its screen's success state (kind 3: the recent searches). */
class UiStateMappingFlow(private val upstream: Flow<List<*>>, private val kind: Int) : Flow<RecentQueriesUiState> {
    override suspend fun collect(collector: FlowCollector<RecentQueriesUiState>) {
        upstream.collect { list -> collector.emit(SearchSuccessState(list)) }
    }
}
