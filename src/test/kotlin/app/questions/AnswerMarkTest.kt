/*
 * Tests the two ToggleCallback forms. With an answer callback and kind 0, invoke sends the
 * answer's id with its switch flipped. With an AnswerState and kind 1, invoke returns a mark. The
 * mark is true when the switch agrees with the answer's correct flag, false when it disagrees, and
 * null while the question is IDLE or CHECKING.
 */
package app.questions

import app.model.Answer
import app.model.AnswerHl
import app.model.AnswerPair
import app.model.AnswerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * An answer row of a practice question: a tap flips its switch, and once the question is checked
 * the row is marked right when its switch agrees with the key (correct answers on, wrong ones
 * off), wrong otherwise; before that it carries no mark.
 */
class AnswerMarkTest {

    /**
     * A correct value of 1 makes a right answer and 0 a wrong one, which is what the marks are
     * judged against.
     */
    private fun answer(correct: Int) = AnswerHl(Answer("a1", "B", "q1", correct, null, null), emptyList())

    @Test
    fun aTapFlipsTheAnswersSwitch() {
        val sent = mutableListOf<AnswerPair>()
        val onCheckedChange: (AnswerPair) -> Unit = { sent += it }
        ToggleCallback(onCheckedChange, answer(1), checked = false, kind = 0).invoke()
        ToggleCallback(onCheckedChange, answer(1), checked = true, kind = 0).invoke()
        // An off switch sends true and an on switch sends false, each with no third value.
        assertEquals(listOf(AnswerPair("a1", true, null), AnswerPair("a1", false, null)), sent)
    }

    @Test
    fun aCheckedQuestionMarksEachRowByTheKey() {
        for (state in listOf(AnswerState.CORRECT, AnswerState.INCORRECT, AnswerState.MULTIPLE_CORRECT)) {
            assertEquals(true, ToggleCallback(state, answer(1), checked = true, kind = 1).invoke())
            assertEquals(false, ToggleCallback(state, answer(1), checked = false, kind = 1).invoke())
            // A wrong answer whose switch is left off agrees with the key, so it is marked true.
            assertEquals(true, ToggleCallback(state, answer(0), checked = false, kind = 1).invoke())
            assertEquals(false, ToggleCallback(state, answer(0), checked = true, kind = 1).invoke())
        }
    }

    @Test
    fun anUncheckedQuestionCarriesNoMark() {
        // Before the question is checked there is no mark, whatever the switch or the key says.
        assertNull(ToggleCallback(AnswerState.IDLE, answer(1), checked = true, kind = 1).invoke())
        assertNull(ToggleCallback(AnswerState.CHECKING, answer(0), checked = false, kind = 1).invoke())
    }
}
