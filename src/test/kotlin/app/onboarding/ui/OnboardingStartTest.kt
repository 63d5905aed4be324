/*
 * Starts the whole application against a LocalAppServer and launches MainActivity twice in the
 * same test. The first launch must show the onboarding, which finishOnboarding walks through until
 * the settings screen appears. The second launch must open directly on the sample content with no
 * onboarding text. Both launches share the application and its stored settings, and that is what
 * carries the finished state over.
 */
package app.onboarding.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.fenrorio.itheory.FreshTheoryApplication
import com.fenrorio.itheory.finishOnboarding
import com.fenrorio.itheory.shows
import localserver.LocalAppServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 2 from the started app: a fresh install opens the onboarding; going through it to its Finish
 * goes on to the app, and the next start doesn't show it again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = FreshTheoryApplication::class, instrumentedPackages = ["app.onboarding.start"])
class OnboardingStartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aFreshStartShowsTheOnboardingAndFinishingItHidesItForTheNextStart() {
        // Stopped in the finally block even when an assertion fails.
        val server = LocalAppServer().start()
        try {
            val context = ApplicationProvider.getApplicationContext<Context>()
            val intent = Intent(Intent.ACTION_MAIN).setClassName(context, "com.fenrorio.itheory.MainActivity")
            // use closes the scenario, so the second launch starts the activity anew.
            ActivityScenario.launch<Activity>(intent).use {
                compose.waitUntil(30_000) { compose.shows("Welcome") }
                compose.finishOnboarding()
                compose.waitUntil(30_000) { compose.shows("Settings") }
            }
            ActivityScenario.launch<Activity>(intent).use {
                compose.waitUntil(30_000) { compose.shows("Car (sample)") }
                // Waits for pending composition before counting, so a late Welcome would still be
                // caught.
                compose.waitForIdle()
                compose.onAllNodesWithText("Welcome").assertCountEquals(0)
            }
        } finally {
            server.stop()
        }
    }
}
