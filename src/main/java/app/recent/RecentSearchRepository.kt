/*
 * Saves, lists and clears recent search queries by handing each call to the search DAO.
 */
package app.recent

import app.search.RecentSearchQuery
import db.ConnectionTask
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock

/** The recent searches, over the search database's DAO. */
class RecentSearchRepository(val dao: ConnectionTask) {
    /** Stores the query with the current time; a query searched before moves to the top. */
    suspend fun insertOrReplaceRecentSearch(searchQuery: String) =
        dao.upsertRecentSearchQuery(RecentSearchQuery(searchQuery, Clock.System.now()))

    /**
     * Returns at most limit queries, as the DAO's flow delivers them.
     */
    fun getRecentSearchQueries(limit: Int): Flow<List<RecentSearchQuery>> = dao.getRecentSearchQueries(limit)

    /**
     * Removes every stored query.
     */
    suspend fun clearRecentSearches() = dao.clearRecentSearchQueries()
}
