package app.search

import kotlinx.datetime.Instant

/**
 * The query text is kept together with the time it was searched, as an Instant.
 */
data class RecentSearchQuery(val query: String, val queriedDate: Instant)
