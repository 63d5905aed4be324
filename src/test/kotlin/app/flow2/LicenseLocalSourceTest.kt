package app.flow2

import testutil.localDatabase
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.License
import app.test.model.LicenseType
import app.test.model.LocalLicense
import app.ui2.LocalLicenseMapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The licences kept in local.db: which count as valid for a content set, and finding a purchase's licence. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LicenseLocalSourceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = localDatabase(context)
    private val source = LicenseLocalSource(database.subscriptionDao())

    @After
    fun close() = database.close()

    private fun licence(type: LicenseType, validUntil: Long, group: String, purchaseId: String? = null, voucherId: String? = null) =
        LocalLicenseMapper.toModel(LocalLicense(type, validUntil, group, null, 1_000L, purchaseId, voucherId, false))

    @Test
    fun onlyUnexpiredLicencesOfTheSetCountAsValid() = runBlocking {
        val now = System.currentTimeMillis()
        val voucher = source.fetchTimestamp(licence(LicenseType.VOUCHER, now + 60_000L, "B", voucherId = "v1"))
        source.fetchTimestamp(licence(LicenseType.PURCHASE, now - 1_000L, "B", purchaseId = "expired"))
        val other = source.fetchTimestamp(licence(LicenseType.PURCHASE, now + 60_000L, "A", purchaseId = "p1"))

        // Each stored licence comes back with its new row id.
        assertEquals(listOf(1L, 3L), listOf(voucher.id, other.id))
        assertEquals(listOf(voucher), source.findValidLicensesByGroup("B"))
        assertEquals(emptyList<License>(), source.findValidLicensesByGroup("C"))
        @Suppress("UNCHECKED_CAST")
        val observed = source.observeValidLicenses().first() as List<License>
        assertEquals(listOf("v1", null), observed.map { it.voucherId })

        // A purchase's licence is found by its token whether it is valid or not.
        assertEquals(LicenseType.PURCHASE, source.findLicenseByPurchase("expired")!!.type)
        assertNull(source.findLicenseByPurchase("unknown"))
        // Storing a licence again under its id replaces it: the renewed purchase counts again.
        source.fetchTimestamp(source.findLicenseByPurchase("expired")!!.copy(validUntil = now + 60_000L))
        assertEquals(setOf("v1", "expired"), source.findValidLicensesByGroup("B").map { it.voucherId ?: it.purchaseId }.toSet())
    }
}
