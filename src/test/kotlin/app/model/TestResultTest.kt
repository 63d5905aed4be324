/*
 * Builds a four-question exam, answers a chosen number of its questions correctly, scores it with
 * calculateScore and checks the statistic, the level, the pass flag and the per-question results.
 * calculateScore gives null for a test that is already finished. Otherwise it gives a new test and
 * its questions, and the fused test keeps its own test unchanged. answerQuestion with a
 * switched-off answer clears that answer, and an unknown question code gives null.
 */
package app.model

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The result of an exam simulation: points per question, the level reached against the error
 * points the content set allows, and pass or fail.
 */
class TestResultTest {

    // Four questions, each with the correct answer "a" and the wrong answer "b": 8 points, 2 of
    // them may be lost, so the pass line is 6 of 8.
    private fun exam(correctAnswers: Int): FusedTest {
        val codes = listOf("q1", "q2", "q3", "q4")
        // Every question gets the same two answers, so a question's result depends only on which
        // code is picked below.
        val answers = codes.flatMap { q ->
            listOf(
                AnswerHl(Answer("a", "set", q, 1, null, null), emptyList()),
                AnswerHl(Answer("b", "set", q, 0, null, null), emptyList()),
            )
        }
        val test = LocalTest(
            RunState.STARTED, ContentMode.TEST, "set", null, 1,
            1_000L, 1_000L, -1L, 0, TestStatistic(-1f, -1, -1, -1, -1, LevelKind.FAILED), false, 1L,
        )
        val fused = FusedTest(
            test,
            SetConfig("set", SetTestConfig(4, 8, 600, 75, 2), 0, null, false, "group"),
            ArrayList<Any>(),
            ArrayList(codes.map { TestQuestion(1, 0, null, null, it, emptyList()) }),
            ArrayList(answers),
            CategoryHl(Category("cat", 0, null), emptyList()),
        )
        // Questions are answered in order: with correctAnswers 3, q1 to q3 get a and q4 gets b.
        codes.forEachIndexed { index, q ->
            fused.answerQuestion(q, AnswerPair(if (index < correctAnswers) "a" else "b", true))
        }
        return fused
    }

    @Test
    fun allCorrectIsPerfect() = runBlocking {
        // Each right question is worth 2 points here, so 4 right give 8 of 8, percent 1 and
        // PERFECT.
        val (test, questions) = exam(4).calculateScore(emptyList())!!
        assertEquals(LevelKind.PERFECT, test.statistic.level)
        assertEquals(8, test.statistic.correct)
        assertEquals(8, test.statistic.points)
        assertEquals(0, test.statistic.wrong)
        assertEquals(1f, test.statistic.percent)
        assertTrue(test.isPassed)
        assertEquals(RunState.FINISHED, test.state)
        assertEquals(listOf(true, true, true, true), questions.map { it.isCorrect })
        assertEquals(listOf(2, 2, 2, 2), questions.map { it.points })
    }

    @Test
    fun losingTheAllowedErrorPointsStillPasses() = runBlocking {
        // 3 right give 3 × 2 = 6 points and 8 − 6 = 2 wrong, exactly the allowed loss; 6 / 8 =
        // 0.75.
        val (test, questions) = exam(3).calculateScore(emptyList())!!
        assertEquals(LevelKind.GOOD, test.statistic.level)
        assertEquals(6, test.statistic.correct)
        assertEquals(2, test.statistic.wrong)
        assertEquals(0.75f, test.statistic.percent)
        assertTrue(test.isPassed)
        assertEquals(listOf(true, true, true, false), questions.map { it.isCorrect })
    }

    @Test
    fun losingMoreFails() = runBlocking {
        // 2 right give 4 points and lose 4, beyond the 2 allowed, so the level is FAILED.
        val fused = exam(2)
        val (test, _) = fused.calculateScore(emptyList())!!
        assertEquals(LevelKind.FAILED, test.statistic.level)
        assertEquals(4, test.statistic.correct)
        assertEquals(4, test.statistic.wrong)
        assertFalse(test.isPassed)
        // The fused test's own test is left as it was.
        assertEquals(RunState.STARTED, fused.test.state)
    }

    @Test
    fun finishedTestIsNotScoredAgain() = runBlocking {
        val fused = exam(4)
        val (finished, _) = fused.calculateScore(emptyList())!!
        // A copy holding the finished test is refused with null instead of being scored twice.
        assertNull(fused.copy(test = finished).calculateScore(emptyList()))
    }

    @Test
    fun switchedOffAnswerIsRemoved() {
        val fused = exam(0)
        // Answering with false removes the answer and leaves the question with no answers; the !!
        // fails the test if null comes back.
        val question = fused.answerQuestion("q1", AnswerPair("b", false))!!
        assertEquals(emptyList<AnswerPair>(), question.answers)
        assertNull(fused.answerQuestion("missing"))
    }
}
