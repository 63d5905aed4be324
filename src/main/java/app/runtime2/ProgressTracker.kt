package app.runtime2

import app.analytics.FirebaseEventLogger
import app.checkout.UserDataSource
import app.flow2.SessionManager
import repository.LocalRepository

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

    private inline fun <reified T> held(): T =
        listOf(first, second, third, fourth).first { it is T } as T
}
