/*
 * Exposes two database-backed flows for the search screen: the total question count, mapped by
 * QuestionCountMapper, and the recent queries, mapped through ModelMappingFlow and then
 * UiStateMappingFlow. Each one starts from a table-watching query built by f_2.j. It is then
 * handed to P_2.u together with viewModelScope, which is cancelled when the ViewModel is cleared,
 * T_2.a(2, 5000L) and a loading object.
 */
package app.search2

import N4.f_2
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.FirebaseEventLogger
import app.content.query.ContentDao
import app.data.QuestionRepository
import app.db.actions.DaoAction
import app.content.query.QueryCallable
import app.flows.ModelMappingFlow
import app.recent.RecentSearchRepository
import app.storage.RecentSearchQueryDaoImpl
import app.uistate.UiStateMappingFlow
import app.usecase.RecentSearchQueryDao
import bc.P_2
import bc.T_2
import com.google.android.gms.internal.measurement.C_2
import g4.w_2

/**
 * Search screen ViewModel.
 * Manages:
 * - Search queries (saved-state backed for persistence)
 * - Question count for statistics display
 * - Recent search queries
 */
class SearchViewModel(
    source: C_2,
    contentDao: ContentDao,
    recentSearchQueryDao: RecentSearchQueryDao,
    val repository: QuestionRepository,
    val recentSearchRepository: RecentSearchRepository,
    val savedStateHandle: SavedStateHandle,
    val analyticsHelper: FirebaseEventLogger
) : ViewModel() {

    val searchQuery = savedStateHandle.c("", "searchQuery")

    // Question count for statistics card
    val questionCount = run {
        // The content database's questions, counted again whenever the table changes.
        val questionDao = contentDao
        // The first argument of w_2.f equals the number of ? placeholders in the SQL: none here,
        // and one in the recent-queries statement.
        val query = w_2.f(0, "SELECT COUNT(*) FROM `question`")
        val tables = arrayOf("question")
        val callable = QueryCallable(questionDao, query, 12)
        // QuestionCountMapper wraps the counting flow and also receives this ViewModel and the
        // constructor's source, which nothing else reads.
        P_2.u(
            P_2.v(f_2.j(questionDao.database, false, tables, callable), QuestionCountMapper(null, this, source)),
            viewModelScope,
            T_2.a(2, 5000L),
            SearchResultLoading
        )
    }

    // Ten most recent search queries, newest first
    val recentQueries = run {
        // Both casts throw ClassCastException if the injected DAO's repository, or that
        // repository's dao, is a different type.
        val recentRepository = recentSearchQueryDao.repository as RecentSearchRepository
        val recentDao = recentRepository.dao as RecentSearchQueryDaoImpl
        val query = w_2.f(1, "SELECT * FROM recentSearchQueries ORDER BY queriedDate DESC LIMIT ?")
        query.u(1, 10)
        val tables = arrayOf("recentSearchQueries")
        val callable = DaoAction(recentDao, 11, query)
        // This uses the same f_2.j pattern as the question count, watching only the
        // recentSearchQueries table.
        val flow = f_2.j(recentDao.database, false, tables, callable)
        val models = ModelMappingFlow(flow, 0)
        P_2.u(UiStateMappingFlow(models, 3), viewModelScope, T_2.a(2, 5000L), RecentQueriesLoading)
    }
}
