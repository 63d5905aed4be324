/*
 * Builds a RecentSearchQuery from the query and the current instant. It then passes that entity to
 * a DaoAction with tag 10 and runs it on the recent-query DAO's database through f_2.m.
 */
package app.search2

import N4.f_2
import app.db.actions.DaoAction
import app.search.recent.RecentSearchQuery
import app.storage.RecentSearchQueryDaoImpl
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.toKotlinInstant

class SaveRecentQuery(
    private val viewModel: SearchViewModel,
    private val query: String
) : suspend (CoroutineScope) -> Unit {

    /** The form the search bar's trigger builds it by, with the continuation Kotlin makes itself. */
    constructor(viewModel: SearchViewModel, query: String, continuation: Any?) : this(viewModel, query)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.recentSearchRepository
        // The UTC clock is read once on each invoke, so every call gets its own queriedDate. The
        // recent-queries list sorts on that column, newest first.
        val instant = Clock.systemUTC().instant()
        val queriedDate = instant.toKotlinInstant()
        val entity = RecentSearchQuery(query, queriedDate)
        val recentDao = repository.dao as RecentSearchQueryDaoImpl
        f_2.m(recentDao.database, DaoAction(recentDao, 10, entity))
    }
}
