/*
 * Renders voucherBottomSheet over a NotesViewModel and drives both ways a code reaches it: the
 * route's saved state and the QR scanner's activity result. Each test builds its own view model
 * through the helper, over the same local and content databases and an unconfined main dispatcher.
 * It then waits for the Message state and checks its text on screen. The scanner path goes through
 * Robolectric's activity shadow: the sheet starts QRScannerActivity for a result, and the test
 * feeds a result back to the activity.
 */
package app.voucher

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics.FirebaseEventLogger
import app.config.ConfigRepository
import app.flow2.LicenseLocalSource
import app.flow2.QuestionDao
import app.flow2.SourceHolder
import app.licence.LicenceValidator
import com.google.firebase.analytics.FirebaseAnalytics
import io.github.g00fy2.quickie.QRScannerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scan.ScannerStandIn
import testutil.closeAfterReads
import testutil.contentDatabase
import testutil.localDatabase

/**
 * Job 15 through the voucher sheet: a voucher handed in by a link (the settings route's `voucher`
 * argument) fills the code field and is redeemed by the button; a scanned code is redeemed at once.
 * The licence server refuses both, and the sheet says so.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VoucherSheetTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = localDatabase(context)
    private val content = contentDatabase(context)

    /**
     * The unconfined dispatcher runs the view model's work at once, so the sheet's state changes
     * without extra clock steps.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun close() {
        // resetMain undoes the Before step ahead of closing the databases.
        Dispatchers.resetMain()
        closeAfterReads(database, content)
    }

    /**
     * Each call builds a fresh repository and licence source, both over this test's local
     * database.
     */
    private fun viewModel(route: SavedStateHandle) = NotesViewModel(
        route,
        ConfigRepository(SourceHolder(LicenceValidator("app", "secret")), LicenseLocalSource(database.subscriptionDao())),
        QuestionDao(content.contentDao(), content),
        FirebaseEventLogger(FirebaseAnalytics.getInstance(context)),
    )

    @Test
    fun aVoucherFromTheLinkFillsTheCodeFieldAndIsRedeemed() {
        val viewModel = viewModel(SavedStateHandle(mapOf("voucher" to "ABCD-EFGH-IJKL")))
        rule.setContent { voucherBottomSheet(onClose = {}, onSuccess = {}, visible = true, viewModel = viewModel) }

        // The code already shows in the field before any click.
        rule.onNodeWithText("ABCD-EFGH-IJKL").assertExists()
        rule.onNodeWithText("Redeem").performClick()

        rule.waitUntil(30_000) { viewModel.state.value is VoucherState.Message }
        rule.onNodeWithText("The voucher is invalid").assertExists()
    }

    @Test
    fun aScannedCodeIsRedeemedAtOnce() {
        val viewModel = viewModel(SavedStateHandle())
        rule.setContent { voucherBottomSheet(onClose = {}, onSuccess = {}, visible = true, viewModel = viewModel) }

        rule.onNodeWithText("Scan code").performClick()
        // The shadow records the activity the sheet started for a result instead of running it.
        val scan = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(QRScannerActivity::class.java.name, scan.intent.component?.className)
        // The result goes back with the recorded intent and the scanner's result code, so the
        // sheet's launcher receives the scanned code.
        shadowOf(rule.activity).receiveResult(scan.intent, ScannerStandIn.RESULT_CODE, ScannerStandIn.resultFor("WXYZ-1234-5678"))

        rule.waitUntil(30_000) { viewModel.state.value is VoucherState.Message }
        // The scanned code fills the field and is redeemed without a Redeem click.
        rule.onNodeWithText("WXYZ-1234-5678").assertExists()
        rule.onNodeWithText("The voucher is invalid").assertExists()
    }
}
