package app.checkout

import app.flow2.SessionManager
import repository.LocalRepository

/**
 * Wraps a LocalRepository so it can be passed around as a single dependency.
 */
class LocalRepositoryHolder(val localRepository: LocalRepository, val kind: Int = 0) {
    /** The session manager of a holder built from one: its tests, their questions and answers. */
    lateinit var repository: SessionManager
        private set

    constructor(sessions: SessionManager, kind: Int) : this(sessions.settings, kind) {
        repository = sessions
    }
}
