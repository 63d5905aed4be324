/*
 * Builds a ConfigRepository over a licence source in local.db and a LicenceValidator. It then
 * checks the two ways a licence is granted. GroupJoinJob grants one for a group code.
 * LicenseFetchRunner takes a voucher key and an address, and reports either the granted group or
 * an ErrorResult through its two callbacks. Each test reads back valid licences by group.
 */
package app.checkout

import testutil.localDatabase
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigRepository
import app.flow2.LicenseLocalSource
import app.flow2.SourceHolder
import app.licence.LicenceValidator
import app.model.ErrorResult
import app.model.ErrorType
import app.model.PurchaseSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A licence comes into local.db by the admin code or by a voucher the licence server accepts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LicenceGrantTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = localDatabase(context)
    private val licences = LicenseLocalSource(database.subscriptionDao())
    private val config = ConfigRepository(SourceHolder(LicenceValidator("app", "secret")), licences)

    @After
    fun close() = database.close()

    @Test
    fun theAdminCodeUnlocksItsGroupForFiveMinutes() = runBlocking {
        // Taken before the job runs, so validUntil minus this value must lie between five minutes
        // and five minutes plus five seconds of slack.
        val before = System.currentTimeMillis()
        GroupJoinJob(config, "B").run()

        val granted = licences.findValidLicensesByGroup("B").single()
        assertEquals(PurchaseSource.ADMIN, granted.type)
        assertTrue(granted.validUntil - before in 5 * 60_000L..5 * 60_000L + 5_000L)
        // Only the group passed in gets a licence.
        assertEquals(emptyList<Any>(), licences.findValidLicensesByGroup("C"))
    }

    @Test
    fun aVoucherTheServerRefusesUnlocksNothing() = runBlocking {
        var failure: ErrorResult? = null
        var group: String? = null
        // The callbacks record the group on success and the ErrorResult on failure, so exactly one
        // of them is expected to be set.
        LicenseFetchRunner(config, "ABCD-EFGH-IJKL", "reader@example.org", { group = it }, { failure = it }).fetch()

        assertEquals(ErrorType.INVALID_LICENCE_KEY, failure?.type)
        assertEquals(null, group)
        // A refused voucher stores no licence.
        assertEquals(emptyList<Any>(), licences.findValidLicensesByGroup("B"))
    }
}
