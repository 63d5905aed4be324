/*
 * Checks that a purchase reported through the billing library ends up as a stored licence that
 * unlocks set B. A LicenseSyncRunner runs in the background over a BillingRepository built on
 * ScreenConfig and the local licence source. The test then hands a Purchase to a
 * PurchaseUpdateListener over the same ScreenConfig and polls the licence table for its purchase
 * token. lockedSets regroups the two sets with the valid licences of group B, which shows whether
 * B is still locked.
 */
package app.checkout

import testutil.localDatabase
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.billing.PurchaseUpdateListener
import app.billing.ui.ScreenConfig
import app.flow2.BillingRepository
import app.flow2.LicenseLocalSource
import app.model.ButtonGroup
import app.model.ContentSetName
import app.model.SelectedConfig
import app.model.SetConfig
import app.model.SetConfigHl
import app.model.SetTestConfig
import app.model.UserData
import app.theme.DarkThemeConfig
import app.theme.ThemeBrand
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Buying a content set: the store's purchase becomes a licence of its group, which unlocks the set. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PurchaseUnlockTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = localDatabase(context)
    private val licenses = LicenseLocalSource(database.subscriptionDao())

    @After
    fun close() = database.close()

    /**
     * A is in the group gratis. B is in group B, which the purchase must unlock.
     */
    private val sets = listOf(
        SetConfigHl(SetConfig("A", SetTestConfig(30, 60, 45, 90, 10), 1, null, true, "gratis"), arrayListOf(ContentSetName("A", "en", "A"))),
        SetConfigHl(SetConfig("B", SetTestConfig(30, 60, 45, 90, 10), 2, null, true, "B"), arrayListOf(ContentSetName("B", "en", "B"))),
    )

    private val user = UserData(
        ThemeBrand.DEFAULT, DarkThemeConfig.FOLLOW_SYSTEM, false, true, "A", null, "de", null,
        false, false, 0f, 0, 0, 0, "", "",
    )

    /**
     * Reads group B's valid licences afresh on each call, so the result reflects whatever the sync
     * has stored so far.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun lockedSets() =
        (LocaleGroupingJob(1, user, sets, licenses.findValidLicensesByGroup("B")).invoke() as Map<ButtonGroup, List<SelectedConfig>>)[ButtonGroup.LOCKED]
            .orEmpty().map { (it.obj as SetConfigHl).contentSet.code }

    @Test
    fun aPurchaseHandedToTheListenerUnlocksItsSet() = runBlocking {
        // The real billing client; under Robolectric the store stand-in answers that nothing is bought.
        val billing = ScreenConfig(context)
        // The sync runs on IO alongside the test and is cancelled at the end.
        val sync = launch(Dispatchers.IO) { LicenseSyncRunner(LicenseSyncContext(BillingRepository(billing), licenses)).sync() }
        // Gives the sync time to start before the first check.
        delay(500)
        // With no purchase yet, B is locked.
        assertEquals(listOf("B"), lockedSets())

        // The store reports a completed purchase of set B's product.
        val purchase = Purchase(
            """{"productIds":["set_b"],"purchaseState":0,"purchaseTime":${System.currentTimeMillis()},"purchaseToken":"t1","autoRenewing":true}""",
            "signature",
        )
        // An OK billing result carrying the purchase, delivered to the listener as the store would
        // deliver it.
        PurchaseUpdateListener(billing).onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), mutableListOf(purchase),
        )
        // The licence appears asynchronously, so the test polls every 50 ms and fails after five
        // seconds.
        withTimeout(5_000) { while (licenses.findLicenseByPurchase("t1") == null) delay(50) }
        // With the licence stored, no set is locked.
        assertEquals(emptyList<String>(), lockedSets())
        sync.cancel()
    }
}
