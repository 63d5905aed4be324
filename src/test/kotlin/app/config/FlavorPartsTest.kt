package app.config

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.fenrorio.itheory.StartedTheoryApplication
import com.google.android.ump.ConsentInformation.ConsentStatus
import com.google.android.ump.UserMessagingPlatform
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testutil.Device
import testutil.startWithSampleSet

/**
 * The parts of the app that the flavour's flags turn on, on the started app driven as a device runs
 * it, on a phone: the learn home's banners, the consent request at the start, the additional
 * language, and the info dialog's admin row.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartedTheoryApplication::class, qualifiers = "w411dp-h891dp")
class FlavorPartsTest {

    private val app = ApplicationProvider.getApplicationContext<StartedTheoryApplication>()
    private lateinit var device: Device

    /** Starts the app, buys and chooses the sample set on the settings it opens, then runs [use]. */
    private fun start(use: (ActivityScenario<Activity>) -> Unit) = app.startWithSampleSet { scenario, started ->
        device = started
        use(scenario)
    }

    private fun back(scenario: ActivityScenario<Activity>) {
        scenario.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
        device.run(500)
    }

    @Test
    fun theLearnHomesBannersOpenTheTeacherSearchTheContestAndTheSettings() = start { scenario ->
        device.tap("Learn")
        device.tap("Find a teacher")
        device.waitFor("Town or postcode")
        back(scenario)

        // The contest's mail goes to the newsletter list; a mistyped one is mended before it is sent.
        device.scroll("Find a teacher", 600f, 0f)
        device.tap("Contest")
        device.type("Enter your email address", "player.example.org")
        device.type("player.example.org", "player@example.org")
        device.tap("Send")
        device.waitUntil(what = "the dialog closed") { !device.shows("Send") }
        device.waitUntil(what = "the mail subscribed") { app.servers!!.subscribers(SettingsProxy.INSTANCE.theme.listId).isNotEmpty() }
        assertEquals(JsonPrimitive("player@example.org"), app.servers!!.subscribers(SettingsProxy.INSTANCE.theme.listId).single()["EmailAddress"])

        device.tap("Languages")
        device.waitFor("Additional languages")
    }

    @Test
    fun theConsentIsAskedAtTheStartAndTheAppGoesOn() = start {
        assertEquals(ConsentStatus.NOT_REQUIRED, UserMessagingPlatform.getConsentInformation(app).consentStatus)
        device.tap("Learn")
        device.waitFor("Learn coach")
    }

    @Test
    fun anAdditionalLanguageChosenInTheSettingsIsToggledInPractice() = start {
        device.reveal("Additional languages")
        device.tap("English", 1)
        device.tap("Learn")
        device.tap("Traffic rules")
        device.tap("Traffic rules")
        device.waitFor("Question 1.01")
        // The toggle beside the question's info turns the additional language on and off.
        val toggle = { device.nodes().single { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("English") } }
        val before = toggle().config[SemanticsProperties.Selected]
        device.tap("English")
        device.waitUntil(what = "the language toggled") { toggle().config[SemanticsProperties.Selected] != before }
        device.waitFor("Answer 1.01.a")
    }

    @Test
    fun theInfoDialogsAdminRowIsTickedOnAPhoneAndTheTestTabOffersDeleteTests() = start {
        device.tap("Info")
        device.tap("iTheory")
        device.reveal("Admin")
        device.tick("Admin")
        device.tap("Confirm")
        device.tap("Test")
        device.waitFor("Delete tests")
    }
}
