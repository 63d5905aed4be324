/*
 * Exposes the session manager behind a ScopeProvider and stores tests and their questions. Both
 * writes run in a database transaction. registerTestQuestion wraps the single question in a list
 * for the callable and returns the first id it gets back, which is that question's id. The
 * snapshot save passes a question of the app's model on to saveAnswer through the provider's
 * session manager.
 */
package app.checkout

import androidx.room.CoroutinesRoom
import app.database.queries.MarkSyncedCallable
import app.database.queries.QuestionDao
import app.database.queries.TransactionCallable
import app.flow2.SessionManager
import app.lesson.saveAnswer
import app.model.TestQuestion

/** The session manager that a ScopeProvider reads and saves its tests through. */
val ScopeProvider.sessionManager: SessionManager get() = fusedRepository

/**
 * Stores a test row (inserted, or replacing the row of its id) in a transaction of the database,
 * whose end tells the observed queries (the test flow of ScopeProvider.observeQuestion) to read
 * again; returns its id.
 */
suspend fun QuestionDao.registerTest(test: app.test.model.LocalTest): Long =
    CoroutinesRoom.execute(database, true, TransactionCallable(this, test, 1)) as Long

/** Stores a test question (inserted, or replacing the row of its id) the same way; returns its id. */
suspend fun QuestionDao.registerTestQuestion(question: app.test.model.TestQuestion): Long =
    (CoroutinesRoom.execute(database, true, MarkSyncedCallable(this, arrayListOf(question), 1)) as List<*>).first() as Long

/** Saves a test question of the app's model (its chosen answers, points and result) to its row. */
class SnapshotSaveCoroutine(private val provider: ScopeProvider, private val question: TestQuestion) {
    suspend fun run() = provider.sessionManager.saveAnswer(question)
}
