/*
 * Exposes one stored test as UI state. The route's test_id argument is parsed into an id,
 * observeTest turns the id into a flow of mapped tests, and the view model shares that flow as a
 * StateFlow.
 */
package result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.queries.QuestionDao
import app.flow2.SessionManager
import app.model.LocalTest
import com.google.android.gms.internal.measurement.TestMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import room2.SqlStatement
import app.test.model.LocalTest as LocalTestEntity

/**
 * The result of a test (result_route?test_id=...): the stored test with its statistic (points,
 * error points, score, share of points and level), read from local.db and again on each change.
 * Null while it is read, and for a missing or unknown id.
 */
class ResultViewModel(savedStateHandle: SavedStateHandle, sessionManager: SessionManager) : ViewModel() {

    /**
     * The argument is read untyped and goes through toString, so both a Long and the String "42"
     * give 42. A missing argument or "abc" gives null.
     */
    val testId: Long? = savedStateHandle.get<Any?>("test_id")?.toString()?.toLongOrNull()

    /**
     * With no id, the state is a flow of a single null. WhileSubscribed(5000) keeps the upstream
     * running for 5 s after the last collector leaves, so a quick resubscription reuses it.
     */
    val uiState: StateFlow<LocalTest?> =
        (testId?.let { sessionManager.dispatcher.observeTest(it) } ?: flowOf(null))
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
}

/** The test with this id as it is stored, read again on each change of localtest. */
fun QuestionDao.observeTest(id: Long): Flow<LocalTest?> {
    // The statement is acquired with one argument slot, and the next line fills that slot with the
    // id at index 1, since indices start at 1.
    val statement = SqlStatement.acquire(1, "SELECT * FROM localtest WHERE id = ?")
    statement.bindLong(1, id)
    // A null row stays null; every other row is converted by TestMapper.mapLocalTest.
    @Suppress("UNCHECKED_CAST")
    return (N4.f_2.j(database, false, arrayOf("localtest"), app.database.queries.TestQueryCallable(this, statement, 3)) as Flow<LocalTestEntity?>)
        .map { entity -> entity?.let { TestMapper.mapLocalTest(it) } }
}
