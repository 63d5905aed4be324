/*
 * Starts a quiz session by converting the SetConfig with EntityMapper and building a LocalTest
 * from its contentId for learn or test mode. It then loads questions through QuestionSelector,
 * runs a TransactionBlock over the test and its questions inside a database transaction, and maps
 * what the transaction returns to a TestSession. Both start methods return null when no questions
 * come back, and in that case the transaction is not run. setLastSync passes one timestamp to two
 * UpdateCallable runs, with 0 and 1 as the second argument.
 */
package app.flow2

import app.content.query.ContentDao
import app.database.queries.QuestionDao
import app.database.queries.QuestionStatsDao
import app.database.queries.UpdateCallable
import app.model.ContentMode
import app.model.SetConfig
import app.model.TestSession
import app.quiz.selection.QuestionSelector
import app.repository.LocalRepository
import app.room.EntityMapper
import app.session.TransactionBlock
import app.test.model.LearningMode
import app.test.model.LocalTest
import app.test.model.TestWithQuestions
import app.transaction.TransactionRunner
import com.google.android.gms.internal.measurement.TestMapper

class SessionManager(
    val dataSource: ContentDao,
    val repository: QuestionStatsDao,
    val dispatcher: QuestionDao,
    val settings: LocalRepository
) {

    suspend fun startSession(
        contentMode: ContentMode,
        config: SetConfig,
        sequence: String?,
        maxSize: Int
    ): TestSession? {
        val content = EntityMapper.toSetConfigEntity(config)
        val test = when (contentMode) {
            // In LEARN mode sequence must be non-null, or the !! throws NullPointerException.
            // maxSize and sequence are used only in this branch; TEST mode ignores both.
            ContentMode.LEARN -> LocalTest(content.contentId, LearningMode.LEARN, maxSize, category = sequence!!)
            ContentMode.TEST -> LocalTest(content.contentId, LearningMode.TEST)
        }
        val questionList = QuestionSelector.loadQuestions(
            dataSource, dispatcher, test,
            content
        )
        if (questionList.isEmpty()) {
            return null
        }
        val testWithQuestions = TestWithQuestions(test, questionList)
        return testWithQuestions.mapSessionResult()
    }

    suspend fun startSimpleSession(
        contentMode: ContentMode,
        config: SetConfig,
        sequence: String
    ): TestSession? {
        val content = EntityMapper.toSetConfigEntity(config)
        val test = when (contentMode) {
            ContentMode.LEARN -> LocalTest(content.contentId, LearningMode.LEARN)
            ContentMode.TEST -> LocalTest(content.contentId, LearningMode.TEST)
        }
        // Unlike startSession, sequence is passed to the selector in both modes, and the LocalTest
        // is built without a size or category.
        val questionList = QuestionSelector.fetchQuestionList(
            dataSource, dispatcher, test,
            content, sequence
        )
        if (questionList.isEmpty()) {
            return null
        }
        val testWithQuestions = TestWithQuestions(test, questionList)
        return testWithQuestions.mapSessionResult()
    }

    suspend fun setLastSync(timestamp: Long) {
        // Two separate updates, both storing the same timestamp
        EntityMapper.executeCallable(dispatcher.database, UpdateCallable(dispatcher, 0, timestamp))
        EntityMapper.executeCallable(dispatcher.database, UpdateCallable(dispatcher, 1, timestamp))
    }

    /**
     * This is a member extension so that it can reach dispatcher. The session is built from the
     * TestWithQuestions returned by the transaction, not from the receiver, and its question order
     * follows saved.questions.
     */
    suspend fun TestWithQuestions.mapSessionResult(): TestSession {
        val saved: TestWithQuestions =
            TransactionRunner.runInTransaction(dispatcher.database, TransactionBlock(dispatcher, 6, this))
        return TestSession(TestMapper.mapLocalTest(saved.test), saved.questions.map { TestMapper.mapTestQuestion(it) })
    }
}
