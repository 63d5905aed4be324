package searchdata

/** The recent-search repository under the name the DI graph builds it by. */
typealias SearchDataHolder = app.recent.RecentSearchRepository
