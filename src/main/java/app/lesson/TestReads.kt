/*
 * Reads and writes a test's data through SessionManager: observing a fused test by id, counting an
 * answer in a question's stored streak, and saving a graded test question. updateStatistic
 * converts the stored question to its row, lets CounterUpdater count the answer on the row, and
 * converts it back before inserting it. saveAnswer copies every field of the test question and its
 * answers into app.test.model types for registerTestQuestion.
 */
package app.lesson

import app.checkout.ScopeProvider
import app.checkout.registerTestQuestion
import app.flow2.CounterUpdater
import app.flow2.SessionManager
import app.mapper.LocalQuestionMapper
import app.model.FusedTest
import app.model.TestQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The fused test of an id as it changes; a single null while there is no id or the id is negative
 * (a test still to be created, as the exam's link asks with test_id -1).
 */
fun SessionManager.observeTest(id: Long?): Flow<FusedTest?> =
    if (id == null || id < 0L) flowOf(null) else ScopeProvider(this).observeQuestion(id)

/**
 * Counts an answer of a question in its stored answer state (the streak of right or wrong
 * answers), as an answered question does; a question that is not stored is left as it is.
 */
suspend fun SessionManager.updateStatistic(code: String, correct: Boolean) {
    // A code with no stored question returns here, so nothing is inserted.
    val stored = settings.getLocalQuestion(code) ?: return
    // CounterUpdater is given the correct flag, so this one call counts both right and wrong
    // answers.
    settings.insertQuestions(LocalQuestionMapper.toModel(CounterUpdater(correct)(LocalQuestionMapper.toEntity(stored))))
}

/** Saves a test question's chosen answers, points and result to its row. */
suspend fun SessionManager.saveAnswer(question: TestQuestion) {
    dispatcher.registerTestQuestion(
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
