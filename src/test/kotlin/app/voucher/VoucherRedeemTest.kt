/*
 * Calls NotesViewModel.redeem directly, with no UI, and checks the state it reaches and the local
 * licence table afterwards. The view model gets a ConfigRepository over the local subscription
 * table, the content database's question source and an analytics logger. Its state flow is awaited
 * until it turns into a Message.
 */
package app.voucher

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics.FirebaseEventLogger
import app.config.ConfigRepository
import app.flow2.LicenseLocalSource
import app.flow2.QuestionDao
import app.flow2.SourceHolder
import app.licence.LicenceValidator
import app.strings.AppStrings
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.await
import testutil.closeAfterReads
import testutil.contentDatabase
import testutil.localDatabase

/** Job 15: a typed key goes to the licence server; the server refuses it, so nothing unlocks. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VoucherRedeemTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = localDatabase(context)
    private val content = contentDatabase(context)
    private val licences = LicenseLocalSource(database.subscriptionDao())

    @After
    fun close() {
        closeAfterReads(database, content)
    }

    @Test
    fun aTypedKeyTheServerRefusesShowsTheErrorAndUnlocksNothing() {
        val viewModel = NotesViewModel(
            SavedStateHandle(),
            ConfigRepository(SourceHolder(LicenceValidator("app", "secret")), licences),
            QuestionDao(content.contentDao(), content),
            FirebaseEventLogger(FirebaseAnalytics.getInstance(context)),
        )
        var succeeded = false

        // The last argument runs only on success, so succeeded staying false shows the refusal.
        viewModel.redeem("ABCD-EFGH-IJKL", "reader@example.org", context) { succeeded = true }

        val state = viewModel.state.await { it is VoucherState.Message }
        // The expected message is the string resource's text, resolved through the same context.
        assertEquals(VoucherState.Message(context.getString(AppStrings.core_data_voucher_error_invalid)), state)
        assertFalse(succeeded)
        // Group B still has no valid licence, so the refusal stored nothing.
        assertEquals(emptyList<Any>(), runBlocking { licences.findValidLicensesByGroup("B") })
    }
}
