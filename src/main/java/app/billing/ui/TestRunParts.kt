/*
 * Reads stored tests for the flows the test screens observe: one test by id, mapped to the app
 * model, and the newest created but unstarted test of a mode. Each flow runs its query once when
 * collected and emits a single value.
 */
package app.billing.ui

import android.os.CancellationSignal
import app.checkout.ScopeProvider
import app.database.queries.TestQueryCallable
import app.flow2.SessionManager
import app.model.ContentMode
import app.runtime2.ProgressTracker
import app.test.model.TestState
import com.google.android.gms.internal.measurement.TestMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import room2.SqlStatement
import app.test.model.LocalTest as LocalTestEntity

/** The stored tests a scope reads and writes through: its session manager. */
val ScopeProvider.tests: SessionManager get() = fusedRepository

/** A stored test (the app's model) as its progress stands when collected; null when there is none. */
fun SessionManager.progress(id: Long): Flow<app.model.LocalTest?> = flow {
    val statement = SqlStatement.acquire(1, "SELECT * FROM localtest WHERE id = ?")
    statement.bindLong(1, id)
    @Suppress("UNCHECKED_CAST")
    val rows = N4.f_2.n(dispatcher.database, false, CancellationSignal(), TestQueryCallable(dispatcher, statement, 6)) as List<LocalTestEntity>
    // Only the first row is used; no row gives null.
    emit(rows.firstOrNull()?.let { TestMapper.mapLocalTest(it) })
}

/** The id of the newest test of the mode that is created and not yet started; null when there is none. */
fun ProgressTracker.observeTestId(mode: ContentMode): Flow<Long?> = flow {
    val dao = sessions.dispatcher
    // Ordering by id descending with LIMIT 1 picks the highest id, which is taken as the newest.
    val statement = SqlStatement.acquire(2, "SELECT id FROM localtest WHERE mode = ? AND state = ? ORDER BY id DESC LIMIT 1")
    statement.bindString(1, mode.name)
    // The state is matched by its enum name, so the filter compares against the name of the
    // CREATED constant.
    statement.bindString(2, TestState.CREATED.name)
    emit(N4.f_2.n(dao.database, false, CancellationSignal(), TestQueryCallable(dao, statement, 0)) as Long?)
}
