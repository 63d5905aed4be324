/*
 * Launches MainActivity with a VIEW intent whose link carries a voucher code as a query parameter,
 * then follows it through the voucher sheet to the licence server's refusal. The local server is
 * started first and stopped in finally, even when a wait times out.
 */
package com.fenrorio.itheory

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import localserver.LocalAppServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A voucher by link in the started app: the link opens the voucher sheet with its code,
 * and redeeming it shows the licence server's refusal (which the app logs to Crashlytics). It starts
 * the app in a sandbox of its own, as SettingsThemeTest does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartedTheoryApplication::class, instrumentedPackages = ["com.fenrorio.itheory.voucher"])
class VoucherLinkTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aVoucherLinksCodeIsRedeemedAndItsRefusalShows() {
        val server = LocalAppServer().start()
        try {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            // The code is the voucher parameter of the settings link, and the sheet is expected to
            // show it unchanged.
            val link = Uri.parse("de_boat_standardDefault://settings?voucher=ABCD-EFGH-IJKL")
            val intent = Intent(Intent.ACTION_VIEW, link).setClassName(context, "com.fenrorio.itheory.MainActivity")
            ActivityScenario.launch<android.app.Activity>(intent).use {
                // The Redeem button showing is the sign that the sheet opened; 20 s covers both
                // the start and the link's navigation.
                compose.waitUntil(20_000) { compose.onAllNodesWithText("Redeem").fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("ABCD-EFGH-IJKL").assertExists()
                compose.onNodeWithText("Redeem").performClick()
                compose.waitUntil(20_000) { compose.onAllNodesWithText("The voucher is invalid").fetchSemanticsNodes().isNotEmpty() }
            }
        } finally {
            server.stop()
        }
    }
}
