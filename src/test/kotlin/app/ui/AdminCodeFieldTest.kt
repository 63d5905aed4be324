/*
 * Drives the admin code field that CaseLambda builds inside an AnimatedVisibility scope and checks
 * that only the matching code reaches its callback. The callback records the flag it gets and runs
 * GroupJoinJob for group B against a ConfigRepository backed by the local subscription table.
 * Whether the join happened is therefore read back through LicenseLocalSource, before and after
 * the right code is typed.
 */
package app.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.checkout.GroupJoinJob
import app.config.ConfigRepository
import app.flow2.LicenseLocalSource
import app.flow2.SourceHolder
import app.licence.LicenceValidator
import app.model.PurchaseSource
import app.model.SettingsInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.localDatabase

/**
 * The admin field (CaseLambda kind 1): only the settings' admin code, typed in full, reaches the
 * field's callback, which here grants the admin licence of group B (GroupJoinJob).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdminCodeFieldTest {

    @get:Rule
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val database = localDatabase(context)
    private val licences = LicenseLocalSource(database.subscriptionDao())
    private val config = ConfigRepository(SourceHolder(LicenceValidator("app", "secret")), licences)

    @After
    fun close() = database.close()

    @Test
    fun onlyTheAdminCodeUnlocksTheGroup() {
        val unlocks = mutableListOf<Boolean>()
        val onUnlock: (Boolean) -> Unit = { unlocked ->
            unlocks += unlocked
            runBlocking { GroupJoinJob(config, "B").run() }
        }
        rule.setContent {
            AnimatedVisibility(visible = true) {
                // CaseLambda returns a composable function that takes the visibility scope, the
                // current composer and a changed-flags int, here 0, and is invoked directly.
                CaseLambda(SettingsInfo("4711"), 1, onUnlock)(this, currentComposer, 0)
            }
        }
        val field = rule.onNodeWithText("Admin access")

        // A wrong code of the right length, then the right code with one digit added: neither
        // matches, so the callback never runs and group B keeps no licence.
        field.performTextInput("4712")
        field.performTextReplacement("47110")
        rule.waitForIdle()
        assertEquals(emptyList<Boolean>(), unlocks)
        assertEquals(emptyList<Any>(), runBlocking { licences.findValidLicensesByGroup("B") })

        // Replacing the whole text with exactly the settings' code fires the callback once, with
        // true.
        field.performTextReplacement("4711")
        rule.waitForIdle()
        assertEquals(listOf(true), unlocks)
        // single() also proves that the join stored exactly one licence, of type ADMIN.
        assertEquals(PurchaseSource.ADMIN, runBlocking { licences.findValidLicensesByGroup("B") }.single().type)
    }
}
