/*
 * Redeems an unknown key through LicenceValidator and expects an invalid-key error; runBlocking
 * waits for the suspending call.
 */
package app.licence

import app.model.ErrorResult
import app.model.ErrorType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** A licence key is redeemed only through the licence server; a key it doesn't know is invalid. */
class LicenceKeyTest {

    @Test
    fun aKeyTheServerDoesNotKnowIsInvalid() {
        val validator = LicenceValidator("app", "secret")
        val result = runBlocking { validator.redeemLicence("ABCD-EFGH-IJKL", "reader@example.org") }
        // The cast fails the test if any result other than an ErrorResult comes back.
        assertEquals(ErrorType.INVALID_LICENCE_KEY, (result as ErrorResult).type)
    }
}
