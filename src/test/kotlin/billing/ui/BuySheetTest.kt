/*
 * Drives the settings screen and the purchase sheet together under Robolectric, against in-memory
 * content and local databases and a Play store that the test plays. The test builds the
 * repositories by hand and launches the licence sync on a background scope. It registers both view
 * models in one store owner, so the composed screen uses the same instances the test asserts on.
 * Control goes from screen click to sheet state, store request, completed purchase, sync and back
 * to the settings state, and each step is awaited with waitFor, which pumps the main looper.
 * close() tears down view models, sync scope, main dispatcher, billing connection and databases,
 * in that order.
 */
package billing.ui

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import app.billing.ui.ScreenConfig
import app.checkout.LicenseSyncContext
import app.checkout.LicenseSyncRunner
import app.checkout.PurchaseResolver
import app.checkout.TypeQueryFactory
import app.checkout.UserDataSource
import app.config.ConfigRepository
import app.config.GetConfigsUseCase
import app.flow2.AppInfoProvider
import app.flow2.BillingRepository
import app.flow2.LicenseLocalSource
import app.flow2.QuestionDao
import app.language.GetAdditionLanguagesUseCase
import app.language.GetLanguagesUseCase
import app.license.SettingsRoute
import app.license.SettingsViewModel
import app.model.ButtonGroup
import app.strings.AppStrings
import com.android.billingclient.api.BillingClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteConfigRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import android.os.Looper
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository
import testutil.MemoryStore
import testutil.PlayStore
import testutil.closeAfterReads
import testutil.contentDatabase
import testutil.localDatabase

/**
 * Buying a content set: on the settings screen a locked set opens its purchase sheet with
 * the product the store sells for it; buying it there runs the store's purchase flow, and the
 * purchase unlocks the set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BuySheetTest {

    /**
     * Hosts the composition in a bare ComponentActivity; rule.activity is the activity later
     * handed to the store's completePurchase.
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Both databases are built for each test instance, and close() hands them to closeAfterReads
     * when the test ends.
     */
    private val content = contentDatabase(context)
    private val local = localDatabase(context)
    private val userData = UserDataRepository(MemoryStore())
    /**
     * Runs the licence sync off the main thread; SupervisorJob keeps a failing child from
     * cancelling the scope, and close() cancels it so the sync does not outlive the test.
     */
    private val sync = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Kept so that close() can end the billing connection; it stays null if the test failed before
     * ScreenConfig was built, and the ?. chain then skips the call.
     */
    private var billing: ScreenConfig? = null

    /** The screen's view models, as the navigation entry holds them. */
    private val owner = object : ViewModelStoreOwner {
        // Cleared in close(), which clears both view models held here.
        override val viewModelStore = ViewModelStore()
    }

    /**
     * With UnconfinedTestDispatcher as Main, work launched on Main starts at once on the calling
     * thread.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun close() {
        // Clearing the store cancels each view model's scope while Main still points at the test
        // dispatcher, which is reset only afterwards.
        owner.viewModelStore.clear()
        sync.cancel()
        Dispatchers.resetMain()
        (billing?.jankListener as BillingClient?)?.endConnection()
        closeAfterReads(content, local)
    }

    /** Waits until [condition] holds, running what the main looper has posted meanwhile (the sheet's window, the store's answers). */
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(10_000) {
        // Work posted to the main looper runs only when it is idled here, so without this step the
        // condition could stay false until the 10 s timeout.
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    @Test
    fun aLockedSetOpensItsPurchaseSheetAndBuyingItUnlocksIt() {
        // The fake store is installed and stocked before any billing object below is built; set_b
        // is its only product, at the price the buy button is expected to show.
        val store = PlayStore.install(context)
        store.offer("set_b", "Car theory", "4,99 €")

        val questions = QuestionDao(content.contentDao(), content)
        val licenses = LicenseLocalSource(local.subscriptionDao())
        val appInfo = AppInfoProvider(questions, context, userData, RemoteConfigRepository(FirebaseRemoteConfig.getInstance()))
        val config = ScreenConfig(context).also { billing = it }
        val repository = BillingRepository(config)
        // The sync is given both the billing repository and the licence source, from which
        // GetConfigsUseCase builds the settings' configs, and it runs for the whole test.
        sync.launch { LicenseSyncRunner(LicenseSyncContext(repository, licenses)).sync() }
        val settings = SettingsViewModel(
            context, SavedStateHandle(), licenses,
            GetConfigsUseCase(questions, licenses, userData), GetLanguagesUseCase(questions, userData),
            GetAdditionLanguagesUseCase(questions, userData), TypeQueryFactory(appInfo),
            UserDataSource(userData, 8), UserDataSource(userData, 9), UserDataSource(userData, 7),
        )
        val sheet = BillingViewModel(
            SavedStateHandle(), PurchaseResolver(questions, repository), ConfigRepository(repository, licenses),
            userData, TypeQueryFactory(appInfo),
        )
        // Each initializer hands back an instance built above, so the provider never builds view
        // models of its own.
        val models = ViewModelProvider(owner, viewModelFactory { initializer { sheet }; initializer { settings } })
        // Requesting each class once stores it in owner, where SettingsRoute and the sheet find it
        // through LocalViewModelStoreOwner instead of creating new instances.
        models[BillingViewModel::class.java]
        models[SettingsViewModel::class.java]

        rule.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { SettingsRoute(Modifier, settings) }
        }
        // Any uiState that is not a Config makes the as? cast null, so the wait goes on until a
        // Config with a LOCKED group arrives.
        waitFor { (settings.uiState.value as? app.license.Config)?.configs?.containsKey(ButtonGroup.LOCKED) == true }

        // The sample set is sold, so it shows locked, with an unlock button; tapping it opens its purchase sheet.
        val locked = context.getString(AppStrings.core_data_purchase_overlay_locked)
        // The overlay text is looked up in the unmerged tree, where each text keeps its own node.
        waitFor { rule.onAllNodesWithText(locked, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(context.getString(AppStrings.core_data_purchase_btn_unlock)).assertExists()
        rule.onNodeWithText("Car (sample)").performClick()
        // The click reaches the sheet through the shared view model; once it is in
        // BillingContentState, the product's title and price can be checked.
        waitFor { sheet.uiState.value is BillingContentState }
        rule.onNodeWithText("Car theory").assertExists()
        // The label is the purchase string formatted with the store's price, so the "4,99 €"
        // offered above becomes part of the button's text.
        val buy = context.getString(AppStrings.core_data_billing_btn_purchase, "4,99 €")

        // Buying opens the store's purchase flow for the set's product.
        rule.onNodeWithText(buy).performClick()
        // buyRequests lists each product id the purchase flow was launched for, so exactly
        // ["set_b"] means that one tap launched one flow.
        rule.waitForIdle()
        assertEquals(listOf("set_b"), store.buyRequests)

        // The store completes the purchase: the set is unlocked.
        store.completePurchase(rule.activity, "set_b", "token-b")
        // Unlocked means the LOCKED group is either absent or empty; the plain cast expects the
        // state to still be a Config at this point.
        waitFor { ((settings.uiState.value as app.license.Config).configs[ButtonGroup.LOCKED] as List<*>?).isNullOrEmpty() }
        rule.onNodeWithText(context.getString(AppStrings.core_data_purchase_overlay_locked), useUnmergedTree = true).assertDoesNotExist()
        // Its card shows when it was bought, and no unlock button.
        rule.onNodeWithText(context.getString(AppStrings.core_data_purchase_time), substring = true).assertExists()
        rule.onNodeWithText(context.getString(AppStrings.core_data_purchase_btn_unlock)).assertDoesNotExist()
    }
}
