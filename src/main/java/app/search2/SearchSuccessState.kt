package app.search2

import app.search.RecentSearchQuery

data class SearchSuccessState(
    val recentQueries: List<*>,
) : RecentQueriesUiState {
    /** The recent searches, as the search toolbar lists their queries. */
    val results: List<RecentSearchQuery> get() = recentQueries.filterIsInstance<RecentSearchQuery>()

    /**
     * Prints as Success rather than the class name.
     */
    override fun toString(): String = "Success(recentQueries=$recentQueries)"
}
