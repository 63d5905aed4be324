package searchdb

import app.search.RecentSearchQuery
import kotlinx.coroutines.flow.Flow

/** The queries on the search database's recentSearchQueries table. */
interface SearchDao {
    /** The most recent queries, newest first, at most limit of them; emits again on each change. */
    fun getRecentSearchQueries(limit: Int): Flow<List<RecentSearchQuery>>

    /** Stores the query, or gives an already stored one its new date. */
    suspend fun upsertRecentSearchQuery(recentSearchQuery: RecentSearchQuery)

    suspend fun clearRecentSearchQueries()
}
