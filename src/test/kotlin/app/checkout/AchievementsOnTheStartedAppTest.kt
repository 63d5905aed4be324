/*
 * Runs the whole application under Robolectric on a tall screen and drives it through Device, by
 * visible text and taps. startWithSampleSet runs the first session, in which a 12-question exam is
 * answered correctly. Two later launches of the main activity check what the app shows after it
 * resumes. stored() reads the unlocked achievements of set B directly from the singleton
 * component's repository, so each check compares the screen against the database.
 */
package app.checkout

import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.ItemCategory
import com.fenrorio.itheory.DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl
import com.fenrorio.itheory.StartedTheoryApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testutil.Device
import testutil.startWithSampleSet

/**
 * Achievements on the started app, driven as a device runs it: a finished exam's answers
 * unlock the answer streaks, the exam itself its test achievements in the trophy work queued when
 * the app resumes; each is stored for the set and shown once in its dialog, and the
 * statistic lists all the set's achievements, locked ones too, with the trophy count.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartedTheoryApplication::class, qualifiers = "w411dp-h1600dp")
class AchievementsOnTheStartedAppTest {

    private val app = ApplicationProvider.getApplicationContext<StartedTheoryApplication>()
    /**
     * Names the main activity by class so that each launch starts the app's usual entry point.
     */
    private val intent = Intent(Intent.ACTION_MAIN).setClassName(app, "com.fenrorio.itheory.MainActivity")

    /**
     * Rows carry an unlocked flag, and only flagged rows count here.
     */
    private fun stored() = runBlocking { (app.generatedComponent() as SingletonCImpl).localRepository().getAchievements("B") }
        .filter { it.unlocked }.map { it.achievement }.toSet()

    /** Closes the achievement dialogs on screen, the top one first, and returns their titles. */
    private fun Device.closeAchievements(): List<String> {
        // Gives queued dialogs time to appear before the first check.
        run(2000)
        val titles = ArrayList<String>()
        while (shows("Achievement")) {
            // The text right after the last "Achievement" on screen is taken as the top dialog's
            // title.
            titles += texts().let { it[it.lastIndexOf("Achievement") + 1] }
            tap("OK")
            // Lets the next dialog, if any, come up before the loop checks again.
            run(500)
        }
        return titles
    }

    @Test
    fun aFinishedExamStoresItsAchievementsShowsEachOnceAndTheStatisticListsThemAll() {
        app.startWithSampleSet { _, device ->
            device.tap("Test")
            device.waitFor("New test")
            device.tap("New test")
            // Each question answered right (its answer ".a" in the sample set) as its page shows it.
            for (number in 1..12) {
                var code = ""
                device.waitUntil(what = "question $number") {
                    // Answer texts read "Answer <code>.<letter>". Stripping the prefix and
                    // everything from the last dot leaves the question code.
                    val questions = device.texts().filter { it.startsWith("Answer ") }.map { it.removePrefix("Answer ").substringBeforeLast('.') }
                    code = questions.distinct().singleOrNull().orEmpty()
                    // Waits until the page for this number shows three answers that all belong to
                    // one question, so a page still changing is never tapped.
                    device.shows("Question $number|12") && questions.size == 3 && code.isNotEmpty()
                }
                device.tap("Answer $code.a")
                device.run(1000)
                device.tap(if (number == 12) "Finish" else "Next")
            }
            device.waitFor("100%")
            // Twelve right answers in a row reach both the 5 and the 10 streak. The titles are
            // sorted because dialog order is not checked.
            assertEquals(listOf("10 correct in a row", "5 correct in a row"), device.closeAchievements().sorted())
            assertEquals(setOf(ItemCategory.CORRECT_ANSWERED_IN_ROW_10, ItemCategory.CORRECT_ANSWERED_IN_ROW_5), stored())
        }
        // Started again, the app resumes and its trophy work awards the exam: passed without errors within ten minutes.
        ActivityScenario.launch<android.app.Activity>(intent).use {
            val device = Device()
            device.waitFor("Learn coach")
            // The exam's own achievements appear only after the resume, from the trophy work, not
            // when the exam finishes.
            assertEquals(listOf("Test within 10 minutes", "Test without errors"), device.closeAchievements().sorted())
            // Two streaks plus two test achievements.
            assertEquals(4, stored().size)
            device.tap("Statistics")
            // The trophy count on the statistics screen matches the four stored rows.
            device.waitFor("Trophies: 4")
            // The locked ones are listed beside the unlocked ones.
            listOf("Test trophies", "Test without errors", "5 tests in a row without errors", "Learning trophies", "5 correct in a row", "50 correct answers")
                .forEach { assertTrue(it, device.shows(it)) }
        }
        // Each was shown once: the next start shows none again.
        ActivityScenario.launch<android.app.Activity>(intent).use {
            assertEquals(emptyList<String>(), Device().apply { waitFor("Learn coach") }.closeAchievements())
        }
    }
}
