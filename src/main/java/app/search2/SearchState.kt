package app.search2

/** The recent searches' state under the name the search toolbar reads it by. */
typealias SearchState = RecentQueriesUiState
