package app.search2

import N4.f_2
import Yb.y_2
import app.db.blocks.DaoBlock
import app.storage.RecentSearchQueryDaoImpl

class ClearRecentQueries(
    private val viewModel: SearchViewModel
) : suspend (y_2) -> Unit {

    override suspend fun invoke(scope: y_2) {
        // Throws if the repository dao is of a different type.
        val recentDao = viewModel.recentSearchRepository.dao as RecentSearchQueryDaoImpl
        // The delete runs inside a database transaction.
        f_2.m(recentDao.database, DaoBlock(recentDao, 7))
    }
}
