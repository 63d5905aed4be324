/*
 * Turns a question count into a stream of search states. With no questions the search is not
 * ready. Otherwise each trimmed query of two or more characters is searched within the selected
 * content set and mapped to results, and a failure shows as a load error. A change of query or of
 * set restarts the search and drops the older one.
 */
package app.search2

import app.model.QuestionHl
import app.checkout.SearchFilterLambda
import app.model.SearchResult
import com.google.android.gms.internal.measurement.C_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * The search's result for each question count: not ready while the content database holds no
 * questions, else the result of the current query (searched again whenever the query changes);
 * a query under two characters searches nothing.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class QuestionCountMapper(
    continuation: Any?,
    private val viewModel: SearchViewModel,
    private val source: C_2,
) : suspend (FlowCollector<SearchResultUiState>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<SearchResultUiState>, count: Any?) {
        // The count must be a Number; anything else throws ClassCastException.
        if ((count as Number).toInt() < 1) {
            collector.emit(SearchNotReady)
            return
        }
        collector.emitAll(
            viewModel.searchQuery.flatMapLatest { query ->
                if (query.trim().length < 2) {
                    // Queries are trimmed first, so " a " counts as one character and searches
                    // nothing, while " ab " is searched as "ab".
                    flowOf(SearchEmptyQuery)
                } else {
                    // catch applies only to this inner flow, so a failed search shows an error and
                    // the next query still searches.
                    source.searchQuestions(query.trim())
                        .map<List<QuestionHl>, SearchResultUiState> { SearchResults(it) }
                        .catch { emit(SearchLoadFailed) }
                }
            },
        )
    }
}

/**
 * The questions of the selected content set whose code, reference, type, name or text holds the
 * query (app.checkout.SearchFilterLambda), searched again when the selected set changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun C_2.searchQuestions(query: String): Flow<List<QuestionHl>> =
    userDataRepository.userData.map { it.selectedConfig }.distinctUntilChanged()
        .transformLatest<String, Any?> { config -> SearchFilterLambda(this@searchQuestions, query, false)(this, config) }
        .map { (it as SearchResult).questions as List<QuestionHl> }
