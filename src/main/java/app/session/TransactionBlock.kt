/*
 * Saves a test and its questions as one unit, linking each question to the test's new row id.
 */
package app.session

import app.database.queries.QuestionDao
import app.test.model.TestWithQuestions

/**
 * A block of the local test DAO that runs inside a transaction. Kind 6 saves a test with its
 * questions: the test gets its row id, each question that test id and its own row id, and the
 * saved copy comes back.
 */
class TransactionBlock(
    private val dao: QuestionDao,
    private val kind: Int,
    private val value: TestWithQuestions,
) : suspend () -> TestWithQuestions {

    /**
     * The test is inserted first because every question needs its generated id as the test id.
     */
    override suspend fun invoke(): TestWithQuestions {
        val testId = dao.insertAdapter.insertAndReturnId(value.test)
        val test = value.test.copy(id = testId)
        // toInt narrows the Long row id to the question's Int field.
        val questions = value.questionsInternal.map { it.copy(testId = testId.toInt()) }
        val ids = dao.testQuestionInsertAdapter.insertAndReturnIdsList(questions)
        // Room returns the ids in list order, so the id at index i belongs to the question at
        // index i.
        return TestWithQuestions(test, questions.mapIndexed { index, question -> question.copy(id = ids[index]) })
    }
}
