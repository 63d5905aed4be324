/*
 * Checks mergeCodeSets and mergeCodes, which compare the chosen AnswerPairs with a key and return
 * whether every pair is met, together with the number of pairs met.
 */
package app.ui2

import app.model.AnswerPair
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Checking an answer: the chosen pairs against the question's answer key. A key pair is met when
 * the same code has the same switch; a code the user left alone counts as switched off.
 */
class AnswerCheckTest {

    /**
     * Three pairs, two switched on and one off, so a full match scores 3.
     */
    private val key = setOf(AnswerPair("a", true), AnswerPair("b", false), AnswerPair("c", true))

    @Test
    fun everyKeyPairMetIsCorrectWithAPointEach() {
        // b left alone counts as off, which is what the key wants.
        val chosen = setOf(AnswerPair("a", true), AnswerPair("c", true))
        assertEquals(Pair(true, 3), mergeCodeSets(chosen, key))
    }

    @Test
    fun aWrongSwitchOrAMissedAnswerIsIncorrectAndCountsOnlyTheMetPairs() {
        // b switched on against the key, and c missed.
        val chosen = setOf(AnswerPair("a", true), AnswerPair("b", true))
        // a is met, b is on against an off key, c is off against an on key: 1 of 3 met, so false.
        assertEquals(Pair(false, 1), mergeCodeSets(chosen, key))
        // Nothing chosen meets only the "off" pair.
        assertEquals(Pair(false, 1), mergeCodes(emptyList(), key))
    }
}
