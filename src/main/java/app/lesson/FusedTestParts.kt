/*
 * Connects the practice code to the test models: scoring a fused test, reading a finished test's
 * id, pass flag and statistic, saving a test through the use case, and choosing the main button.
 * The button rule reads only the current question's answer state, the position and the mode. It
 * changes as soon as the cursor or the answers change.
 */
package app.lesson

import app.model.AnswerState
import app.model.ContentMode
import app.model.FusedTest
import app.model.LocalTest
import app.model.TestQuestion
import app.model.TestScore
import app.player.ui.NavigationAction
import app.ui2.CursorReader

/**
 * Finishes the test and scores it, each question weighed by its points (answerStats, in the
 * questions' order): the finished test and its graded questions, or null when it was finished.
 */
suspend fun FusedTest.evaluate(answerStats: List<Int>): Pair<LocalTest, List<TestQuestion>>? = calculateScore(answerStats)

/** The id that the result screen opens a finished test by: its own. */
val LocalTest.resultId: Long? get() = id

/** Whether the finished test is passed (a good or perfect level). */
fun LocalTest.isPassed(): Boolean = isPassed

/** The finished test's statistic, as the finished event logs it. */
val LocalTest.score: TestScore get() = statistic

/** Saves a test (its position, state and result) through the test use case's store. */
suspend operator fun app.checkout.TestUseCase.invoke(test: LocalTest) = storeRecord(test)

/**
 * The main button for the test's current question: FINISH on the last one once it is answered (in
 * TEST mode at once), NEXT in TEST mode or once answered, else CHECK.
 */
val FusedTest.buttonVisibility: NavigationAction
    get() {
        // A null current question compares as not IDLE, so it counts as answered. Only an IDLE
        // state from evaluateState makes this false.
        val answered = getCurrentQuestion()?.let { CursorReader.evaluateState(it, 0) } != AnswerState.IDLE
        return when {
            // The last index is size - 1, so with 10 questions only position 9 can give FINISH. In
            // TEST mode it does so even before an answer, so an exam ends without a check.
            test.position == testQuestions.size - 1 && (answered || test.mode == ContentMode.TEST) ->
                NavigationAction.FINISH
            // This is tested before falling to CHECK, so TEST mode never shows CHECK: every
            // earlier question moves straight on.
            test.mode == ContentMode.TEST || answered -> NavigationAction.NEXT
            else -> NavigationAction.CHECK
        }
    }
