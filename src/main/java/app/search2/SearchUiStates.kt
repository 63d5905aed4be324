package app.search2

/** The recent searches: RecentQueriesLoading until the table is read, then SearchSuccessState. */
sealed interface RecentQueriesUiState

data object RecentQueriesLoading : RecentQueriesUiState

/** The question count shown on the search screen, before the count query has answered. */
data object SearchResultLoading
