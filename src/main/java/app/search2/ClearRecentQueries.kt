/*
 * Runs a DaoBlock with tag 7 on the recent-query DAO's database through f_2.m. The cast throws
 * ClassCastException if the repository's dao is any other implementation.
 */
package app.search2

import N4.f_2
import app.db.blocks.DaoBlock
import app.storage.RecentSearchQueryDaoImpl
import kotlinx.coroutines.CoroutineScope

class ClearRecentQueries(
    private val viewModel: SearchViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val recentDao = viewModel.recentSearchRepository.dao as RecentSearchQueryDaoImpl
        f_2.m(recentDao.database, DaoBlock(recentDao, 7))
    }
}
