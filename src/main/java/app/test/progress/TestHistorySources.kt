/*
 * Builds the test history's data. observeTests reads the user's selected content set once and
 * turns its pass percentage into a threshold from 0 to 1. observeResults takes that set and
 * watches its exam-mode tests in the localtest table, mapping each row and splitting the rows into
 * finished and paused lists. The store extension properties wrap the user-data flows that the
 * sources read.
 */
package app.test.progress

import android.os.CancellationSignal
import app.checkout.ScopeProvider
import app.checkout.UserDataSource
import app.database.queries.TestQueryCallable
import app.flow2.QuestionDao
import app.model.UserData
import app.runtime2.RemoteDataMapper
import app.test.data.TestProgressItem
import app.test.model.LearningMode
import com.google.android.gms.internal.measurement.TestMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import room2.SqlStatement
import app.test.model.LocalTest as LocalTestEntity

/** The user's data as the test history reads it from a source's store. */
class UserDataStore(val data: Flow<UserData>)

/** The store of the user data the source reads. */
val UserDataSource.store: UserDataStore get() = UserDataStore(userDataRepository.userData)

/** The store of the user data the mapper's second dependency (the user data repository) reads. */
val RemoteDataMapper.store: UserDataStore get() = UserDataStore(dataSource.userData)

/** Whether the user is in admin mode. */
val UserData.isAdmin: Boolean get() = adminMode

/** The content set whose exam tests the history shows, with the share of points that passes. */
data class TestHistorySet(val config: String, val threshold: Float)

/** The finished and the paused exam tests of the history, newest first. */
data class TestHistoryResults(val finishedTests: List<TestProgressItem>, val pausedTests: List<TestProgressItem>)

/**
 * The user's selected content set, read from the content repository (the mapper's first
 * dependency): its test config's pass percentage becomes the chart's pass line (0 to 1).
 */
fun RemoteDataMapper.observeTests(userData: UserData): Flow<TestHistorySet> = flow {
    /**
     * scopeProvider is cast to the DAO that serves getSet; if no set is found, the result is null.
     */
    val set = (scopeProvider as QuestionDao).getSet(userData.selectedConfig)
    /**
     * The percentage becomes a fraction: 75 gives 0.75. With no set or no test config, the pass
     * line is 0.
     */
    emit(TestHistorySet(userData.selectedConfig, (set?.contentSet?.test?.percentage ?: 0) / 100f))
}

/**
 * The set's stored exam tests, newest first, split into finished and paused (every other state);
 * re-read whenever the test table changes.
 */
fun ScopeProvider.observeResults(set: TestHistorySet): Flow<TestHistoryResults> {
    val dao = fusedRepository.dispatcher
    // Reserves two bind slots, which are filled below in order: config, then mode.
    val statement = SqlStatement.acquire(2, "SELECT * FROM localtest WHERE config = ? AND mode = ? ORDER BY id DESC")
    statement.bindString(1, set.config)
    // The mode column holds the enum name, so binding TEST keeps exam tests and leaves out
    // learning sessions.
    statement.bindString(2, LearningMode.TEST.name)
    @Suppress("UNCHECKED_CAST")
    val tests = N4.f_2.j(dao.database, false, arrayOf("localtest"), TestQueryCallable(dao, statement, 6)) as Flow<List<LocalTestEntity>>
    return tests.map { rows ->
        val items = rows.map { TestProgressItem(TestMapper.mapLocalTest(it)) }
        // Every test that is not finished, whatever its state, goes into pausedTests; ORDER BY id
        // DESC keeps both lists newest first.
        TestHistoryResults(items.filter { it.test.isFinished() }, items.filterNot { it.test.isFinished() })
    }
}
