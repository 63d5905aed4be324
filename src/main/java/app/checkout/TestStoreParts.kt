package app.checkout

import androidx.room.CoroutinesRoom
import app.database.queries.QuestionDao
import app.flow2.SessionManager
import app.model.TestQuestion

/** The session manager that a ScopeProvider reads and saves its tests through. */
val ScopeProvider.sessionManager: SessionManager get() = fusedRepository

/** Stores a test row (inserted, or replacing the row of its id); returns its id. */
suspend fun QuestionDao.registerTest(test: app.test.model.LocalTest): Long =
    CoroutinesRoom.execute(database, true) { insertAdapter.insertAndReturnId(test) }

/** Stores a test question (inserted, or replacing the row of its id); returns its id. */
suspend fun QuestionDao.registerTestQuestion(question: app.test.model.TestQuestion): Long =
    CoroutinesRoom.execute(database, true) { testQuestionInsertAdapter.insertAndReturnId(question) }

/** Saves a test question of the app's model (its chosen answers, points and result) to its row. */
class SnapshotSaveCoroutine(private val provider: ScopeProvider, private val question: TestQuestion) {
    suspend fun run() {
        provider.sessionManager.dispatcher.registerTestQuestion(
            app.test.model.TestQuestion(
                question.questionCode,
                question.testId,
                question.isCorrect,
                question.points,
                question.answers.map { app.test.model.AnswerPair(it.code, it.switchOn, it.number) },
                question.questionId,
            )
        )
    }
}
