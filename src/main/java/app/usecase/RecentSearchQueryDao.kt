package app.usecase

import app.recent.RecentSearchRepository

/** The recent searches' use case: it reads them through the recent-search repository it holds. */
class RecentSearchQueryDao(val repository: RecentSearchRepository)
