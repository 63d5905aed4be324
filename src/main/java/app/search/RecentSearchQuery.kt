package app.search

import jc.d_2

/**
 * The query text is kept together with the time it was searched, as a d_2.
 */
data class RecentSearchQuery(val query: String, val queriedDate: d_2)
