package app.search2

data class SearchSuccessState(
    val recentQueries: List<*>,
) : RecentQueriesUiState {
    /**
     * Prints as Success rather than the class name.
     */
    override fun toString(): String = "Success(recentQueries=$recentQueries)"
}
