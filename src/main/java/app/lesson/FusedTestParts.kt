package app.lesson

import app.model.FusedTest
import app.model.LocalTest
import app.model.TestQuestion
import app.model.TestScore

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
