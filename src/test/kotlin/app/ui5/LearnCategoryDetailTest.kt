/*
 * Starts the full application with its generated dependency component, together with a
 * LocalAppServer, launches MainActivity through an explicit intent, and drives the learn tab's
 * category list and detail. openRoadSigns does the shared setup in a fixed order. It selects set
 * B, starts the server, launches, waits for the start's content import, seeds answers, and opens
 * Road signs until its filter menu shows. Each test then runs its own checks inside that scenario.
 * The two tests differ only in their window qualifiers, which switch the detail between a pane
 * over the list and one beside it.
 */
package app.ui5

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.LocalQuestion
import com.fenrorio.itheory.DaggerTheoryApplication_HiltComponents_SingletonC
import com.fenrorio.itheory.StartedTheoryApplication
import com.fenrorio.itheory.TheoryApplication
import kotlinx.coroutines.runBlocking
import localserver.LocalAppServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Category detail from the learn tab: a tapped category opens its detail pane. It starts
 * the app in a sandbox of its own (its instrumented package only sets the sandbox apart), as
 * SettingsThemeTest does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartedTheoryApplication::class, instrumentedPackages = ["app.ui5.detail"])
class LearnCategoryDetailTest {

    /**
     * An empty rule, because ActivityScenario launches the activity rather than the rule.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Polls for up to 30 s until some node shows the text; the started app loads its data
     * asynchronously.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The started app on the learn tab of set B, road signs with one question answered correctly,
     * one wrongly and two not yet; [block] runs once a road sign's detail shows.
     */
    private fun openRoadSigns(block: (ActivityScenario<androidx.activity.ComponentActivity>) -> Unit) {
        // The application's generated component gives direct access to its repositories.
        val app = (context as TheoryApplication).generatedComponent() as DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl
        // Selected before launch, so the app opens on set B.
        runBlocking { app.userDataRepository().setSelectedConfig("B") }
        val server = LocalAppServer().start()
        try {
            val intent = Intent(Intent.ACTION_MAIN).setClassName(context, "com.fenrorio.itheory.MainActivity")
            // use closes the scenario when the block returns, before finally stops the server.
            ActivityScenario.launch<androidx.activity.ComponentActivity>(intent).use { scenario ->
                waitForText("Road signs")
                // The start's content import fills local.db with unanswered questions: the answers go in after it.
                runBlocking {
                    // 2.01 gets 1 and 2.02 gets -1, all others 0; only the one with 1 counts as
                    // learned, which is why "1 questions learned" is awaited below.
                    val answered = mapOf("2.01" to 1, "2.02" to -1)
                    app.localRepository().insertQuestions(
                        *listOf("1.01", "2.01", "2.02", "2.03", "2.04").map {
                            // The category is the code's part before the dot, so 1.01 goes to
                            // category 1, and 2.01 to 2.04 go to category 2.
                            LocalQuestion(it, it.substringBefore('.'), "B", 0, answered[it] ?: 0, 0L, false, null)
                        }.toTypedArray()
                    )
                }
                waitForText("1 questions learned")
                compose.onNodeWithText("Road signs").performClick()
                // The filter menu lists the answer states that hold questions of the category.
                listOf("Unanswered", "All", "Correct", "Incorrect").forEach { waitForText(it) }
                block(scenario)
            }
        } finally {
            // The server stops even when the launch or a check throws.
            server.stop()
        }
    }

    /**
     * On a phone-sized window the detail shows over the list and back returns to the categories;
     * an answer state of the menu opens practice.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    fun onAPhoneTheDetailShowsOverTheListAndItsFilterOpensPractice() = openRoadSigns { scenario ->
        compose.onAllNodesWithText("Traffic rules").assertCountEquals(0)

        // Back goes through the activity's dispatcher, as a system back press does.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitForText("Traffic rules")
        // With the detail closed, its filter menu is gone.
        compose.onAllNodesWithText("Unanswered").assertCountEquals(0)

        compose.onNodeWithText("Road signs").performClick()
        waitForText("Unanswered")
        compose.onNodeWithText("Incorrect").performClick()
        compose.waitForIdle()
        // Picking an answer state leaves the detail: its menu is gone and a Back action shows.
        compose.onAllNodesWithText("Unanswered").assertCountEquals(0)
        compose.onNodeWithContentDescription("Back").assertExists()
    }

    /** On a wide window the detail shows beside the list, with the reset in the app bar. */
    @Test
    @Config(qualifiers = "w1000dp-h1400dp")
    fun onAWideWindowTheDetailShowsBesideTheListAndResets() = openRoadSigns {
        compose.onNodeWithText("Traffic rules").assertExists()

        compose.onNodeWithContentDescription("Reset category").performClick()
        // After the reset no question is Correct any more; the wait covers the asynchronous write.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Correct").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Unanswered").assertExists()
        // Incorrect is gone as well, so the menu offers only unanswered questions.
        compose.onAllNodesWithText("Incorrect").assertCountEquals(0)
    }
}
