package app.achievements

import androidx.compose.material3.Text
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.LocalQuestion
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.Practices

/** Finishing a practice (here an exam whose time runs out) closes it, then opens the dialog over the screen beneath. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuizFinishTest {

    // The screen's coroutines go on on the main thread after their database work, as in the app.
    @get:Rule
    val rule = createComposeRule(StandardTestDispatcher())

    private val practices = Practices(ApplicationProvider.getApplicationContext())

    @After
    fun close() = practices.close()

    @Test
    fun anExamWhoseTimeRunsOutClosesAndTheDialogOpensOverTheScreenBeneath() {
        runBlocking {
            practices.userData.setSelectedConfig("B")
            practices.repository.insertQuestions(
                *listOf("1.01", "2.01").map { LocalQuestion(it, it.substringBefore('.'), "B", 0, 0, 0L, false, null) }.toTypedArray()
            )
        }
        // The set's exams last a second
        practices.content.openHelper.writableDatabase.execSQL("UPDATE `set` SET time = 1 WHERE code = 'B'")
        val viewModel = practices.practice("exam", mapOf("test_id" to "-1", "mode" to "TEST"))
        lateinit var navController: NavHostController
        rule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "home") {
                composable("home") { Text("Home") }
                composable("practice") {
                    QuizScreen(
                        viewModel = viewModel,
                        navAction = { navController.popBackStack() },
                        dialogAction = { navController.navigate("dialog") },
                        secondDialogAction = {},
                        onShowSnackbar = { _, _ -> true },
                    )
                }
                dialog("dialog") { Text("Rating") }
            }
        }
        rule.runOnIdle { navController.navigate("practice") }

        rule.waitUntil(30_000) { rule.onAllNodesWithText("Rating").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Home").assertExists()
    }
}
