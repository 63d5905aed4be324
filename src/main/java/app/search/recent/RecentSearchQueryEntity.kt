package app.search.recent

import app.datetime.QueriedDate

/**
 * One recent search: the query text and when it was run.
 */
data class RecentSearchQueryEntity(val query: String, val queriedDate: QueriedDate)
