/*
 * Holds four untyped dependency slots and reads them back by type. Each typed getter takes the
 * first slot, in slot order, that holds an instance of its type. The companion builds a flow that
 * finds the newest unfinished test of a mode in the local database. It emits that test's id only
 * while the test's time has not run out.
 */
package app.runtime2

import android.os.CancellationSignal
import app.analytics.FirebaseEventLogger
import app.checkout.UserDataSource
import app.checkout.setConfig
import app.database.queries.TestQueryCallable
import app.flow2.SessionManager
import app.model.ContentMode
import app.test.model.LocalTest
import app.test.model.TestState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.LocalRepository
import room2.SqlStatement

/**
 * The test and statistics progress of the user, built from four dependencies set after
 * construction. What the four are depends on the tracker being built (the view model component
 * sets the content repository, session manager, user data source and event logger in that order;
 * the statistics trackers set others), so each is found by its type.
 */
class ProgressTracker {
    @JvmField var first: Any? = null

    @JvmField var second: Any? = null

    @JvmField var third: Any? = null

    @JvmField var fourth: Any? = null

    var contentRepository: Any?
        get() = first
        set(value) { first = value }

    /**
     * Reading finds the first SessionManager in any slot, so it need not be the one in second.
     */
    var fusedRepository: SessionManager
        get() = held()
        set(value) { second = value }

    /** The session manager that finds, starts and resumes the tests. */
    val sessions: SessionManager get() = fusedRepository

    var userDataSource: UserDataSource
        get() = held()
        set(value) { third = value }

    var analyticsHelper: FirebaseEventLogger
        get() = held()
        set(value) { fourth = value }

    val logger: FirebaseEventLogger get() = analyticsHelper

    val localRepository: LocalRepository get() = held()

    /**
     * Throws NoSuchElementException when no slot holds a T. When two slots hold the same type, the
     * earlier one wins.
     */
    private inline fun <reified T> held(): T =
        listOf(first, second, third, fourth).first { it is T } as T

    companion object {
        /**
         * The id of the newest test of [mode] that is not finished and still has time left (its
         * set's test time from its creation, as the practice countdown counts it), which the start
         * opens again in practice; null when there is none. The start leaves the three values
         * after the mode at their defaults ([defaults] 14: none given), so they narrow nothing.
         */
        @JvmStatic
        fun remainingTimeFlow(tracker: ProgressTracker, mode: ContentMode, category: String?, sequence: Int?, config: String?, defaults: Int): Flow<Long?> = flow {
            val sessions = tracker.sessions
            val dao = sessions.dispatcher
            // Binds two arguments, the mode's name and the finished state's name, and returns one
            // row with the newest id first.
            val statement = SqlStatement.acquire(2, "SELECT * FROM localtest WHERE mode = ? AND state != ? ORDER BY id DESC LIMIT 1")
            statement.bindString(1, mode.name)
            statement.bindString(2, TestState.FINISHED.name)
            val test = N4.f_2.n(dao.database, false, CancellationSignal(), TestQueryCallable(dao, statement, 3)) as LocalTest?
            val time = test?.let { sessions.setConfig(it.config) }?.test?.time
            // The time is in seconds and created is in milliseconds. With created at 1,000,000 and
            // a time of 600, the test ends at 1,600,000. At 1,500,000 the id is emitted; at
            // 1,700,000 null is emitted.
            emit(if (test != null && time != null && test.created + time * 1000L > System.currentTimeMillis()) test.id else null)
        }
    }
}
