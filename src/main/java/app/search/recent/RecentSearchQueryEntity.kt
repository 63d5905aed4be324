/*
 * Holds one recent search query together with the instant it was run.
 */
package app.search.recent

import kotlinx.datetime.Instant

data class RecentSearchQueryEntity(val query: String, val queriedDate: Instant)
