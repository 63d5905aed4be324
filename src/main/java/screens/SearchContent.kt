/*
 * Composes the search screen from the view model's query, result and recent-query flows. The query
 * is written back through the saved state handle, and searches are saved and cleared in
 * viewModelScope. What appears under the bar depends on the result state.
 */
package screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.analytics.TrackScreenView
import app.learn.ui.DispatchingLambda
import app.search2.ClearRecentQueries
import app.search2.SaveRecentQuery
import app.search2.SearchEmptyQuery
import app.search2.SearchNotReady
import app.search2.SearchResults
import app.search2.SearchSuccessState
import app.search2.SearchViewModel
import app.topics.TopicResultList
import app.ui2.SearchBar
import app.ui2.showNoResults
import app.ui2.showRecentSearches
import app.ui2.showSearchNotReady
import kotlinx.coroutines.launch

/**
 * The question search: the search bar over the recent searches (while the query is too short to
 * search) or the questions the query finds. A search that is triggered, or a found question that is
 * chosen, is stored as a recent search; a chosen question opens in practice, in a learn test of its
 * own (DispatchingLambda's kind 9: LoadTopicCounts).
 */
@Composable
fun SearchContent(
    onClose: () -> Unit,
    onNavigateToPractice: (Long) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SearchViewModel = hiltViewModel(),
) {
    // All three flows are collected with the lifecycle, so collection stops while the screen is
    // not at least started.
    val query by viewModel.searchQuery.collectAsStateWithLifecycle()
    val result by viewModel.questionCount.collectAsStateWithLifecycle()
    val recent by viewModel.recentQueries.collectAsStateWithLifecycle()
    // The new query goes into the view model's saved state under the "searchQuery" key.
    val onQueryChanged: (String) -> Unit = { viewModel.savedStateHandle["searchQuery"] = it }
    // Blank input, including whitespace alone, is never saved. The save runs in viewModelScope, so
    // it finishes even if this screen leaves composition.
    val onSearchTriggered: (String) -> Unit = { searched ->
        if (searched.isNotBlank()) viewModel.viewModelScope.launch { SaveRecentQuery(viewModel, searched).invoke(this) }
    }
    // Opening a question goes through this dispatcher, which holds the composition's scope, the
    // view model and the navigation callback.
    val openQuestion = DispatchingLambda(rememberCoroutineScope(), 9, viewModel, onNavigateToPractice)
    TrackScreenView("Search", null)
    Column(modifier = modifier.fillMaxSize()) {
        // The spacers at the top and bottom keep the content clear of the safe-drawing insets.
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.safeDrawing))
        SearchBar(
            searchQuery = query,
            onSearchQueryChanged = onQueryChanged,
            onSearchTriggered = onSearchTriggered,
            onBackClick = onClose,
        )
        when (val state = result) {
            SearchNotReady -> showSearchNotReady()
            SearchEmptyQuery -> {
                // Recent queries are shown only once their flow holds a success state; before that
                // the list is empty.
                val queries = (recent as? SearchSuccessState)?.results.orEmpty().map { it.query }
                showRecentSearches(
                    list = queries,
                    onTopicClick = { viewModel.viewModelScope.launch { ClearRecentQueries(viewModel).invoke(this) } },
                    backHandler = { chosen ->
                        onQueryChanged(chosen)
                        onSearchTriggered(chosen)
                    },
                )
            }
            is SearchResults -> if (state.questions.isEmpty()) {
                // The action on the no-results view resets the query to an empty string, which
                // leads back to the recent-searches state.
                showNoResults(query) { onQueryChanged("") }
            } else {
                // The search callback's argument is cast to String, so it must be given the query
                // text.
                TopicResultList.TopicResults(query, state.questions, { searched -> onSearchTriggered(searched as String) }, { code -> openQuestion(code) })
            }
            else -> Unit
        }
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.safeDrawing))
    }
}
