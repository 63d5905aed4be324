/*
 * Two sealed families of states the search screen shows: one for the recent-query list and one for
 * the question search. Search results move from loading, through not-ready, too-short or failed,
 * to a list of highlighted questions.
 */
package app.search2

import app.model.QuestionHl

/** The recent searches: RecentQueriesLoading until the table is read, then SearchSuccessState. */
sealed interface RecentQueriesUiState

/**
 * The only state before the recent queries have been read.
 */
data object RecentQueriesLoading : RecentQueriesUiState

/** The question search's result, as the search screen shows it. */
sealed interface SearchResultUiState

/** The question count shown on the search screen, before the count query has answered. */
data object SearchResultLoading : SearchResultUiState

/** The content database holds no questions yet, so there is nothing to search. */
data object SearchNotReady : SearchResultUiState

/** The query is too short to search. */
data object SearchEmptyQuery : SearchResultUiState

/**
 * The search did not complete; it carries no error detail.
 */
data object SearchLoadFailed : SearchResultUiState

/** The questions of the selected set that the query finds. */
data class SearchResults(val questions: List<QuestionHl>) : SearchResultUiState
