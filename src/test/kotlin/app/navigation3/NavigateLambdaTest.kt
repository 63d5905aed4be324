/*
 * Checks that NavigateLambda turns its text argument into a Long for the callback and throws on
 * text that is not a number.
 */
package app.navigation3

import org.junit.Assert.assertEquals
import org.junit.Test

class NavigateLambdaTest {

    @Test
    fun textIsParsedToALongAndOtherTextIsRefused() {
        var received: Any? = null
        NavigateLambda(1) { received = it }.invoke("42")
        assertEquals(42L, received)
        try {
            NavigateLambda(1) { received = it }.invoke("4x")
            // Thrown outside the catch, so a call that does not throw fails the test.
            throw AssertionError("expected NumberFormatException")
        } catch (expected: NumberFormatException) {
        }
    }
}
