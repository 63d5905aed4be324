package app.flow2

import app.test.model.LocalQuestion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** An answer moves the stored question's answer sequence: a streak in one direction grows, a turn restarts it. */
class AnswerSequenceTest {

    private fun question(sequence: Int) = LocalQuestion("1.1.01", "1.1", "B", 0, false, sequence, 0L, null)

    private fun answer(sequence: Int, correct: Boolean) = CounterUpdater(correct)(question(sequence))

    @Test
    fun streaksGrowInTheirDirectionAndRestartOnATurn() {
        assertEquals(3, answer(2, correct = true).sequence)
        assertEquals(-3, answer(-2, correct = false).sequence)
        assertEquals(1, answer(-2, correct = true).sequence)
        assertEquals(-1, answer(2, correct = false).sequence)
        assertEquals(1, answer(0, correct = true).sequence)
        assertEquals(-1, answer(0, correct = false).sequence)

        val before = System.currentTimeMillis()
        val answered = answer(4, correct = false)
        assertTrue(answered.sequenceModified >= before)
        assertEquals(question(4).copy(sequence = -1, sequenceModified = answered.sequenceModified), answered)
    }
}
