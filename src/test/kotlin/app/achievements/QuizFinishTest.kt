/*
 * Drives QuizScreen inside a test NavHost whose routes are wired the way the comment in the
 * practice route describes. The exam belongs to a set whose time limit is cut to one second in the
 * content database, so its time runs out. The time-up action navigates to the dialogs route. That
 * route's dismissal writes the result into the previous entry's savedStateHandle, which QuizScreen
 * receives as timeUpResult, and then pops. The test waits on semantics nodes with long timeouts
 * because the screen's coroutines are scheduled on a StandardTestDispatcher. At the end it checks
 * the routes left on the back stack.
 */
package app.achievements

import androidx.compose.material3.Text
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.license.DialogNavigationAction
import app.ui2.showDialog
import app.model.LocalQuestion
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.Practices
import welcome.WelcomeViewModel

/**
 * An exam whose time runs out shows the time-up dialog; closing it finishes the exam as its Finish
 * button does: the exam closes, its result opens, then the dialog over it.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuizFinishTest {

    // The screen's coroutines go on on the main thread after their database work, as in the app.
    @get:Rule
    val rule = createComposeRule(StandardTestDispatcher())

    /**
     * Practices supplies the user data, repository, content database and exam view model used
     * below. It is closed after each test.
     */
    private val practices = Practices(ApplicationProvider.getApplicationContext())

    @After
    fun close() = practices.close()

    @Test
    fun anExamWhoseTimeRunsOutShowsTheTimeUpDialogWhoseCloseFinishesItAndOpensItsResult() {
        runBlocking {
            // Selects set B and inserts two of its questions, 1.01 and 2.01. Each takes as its
            // category the part of its code before the dot.
            practices.userData.setSelectedConfig("B")
            practices.repository.insertQuestions(
                *listOf("1.01", "2.01").map { LocalQuestion(it, it.substringBefore('.'), "B", 0, 0, 0L, false, null) }.toTypedArray()
            )
        }
        // The set's exams last a second
        practices.content.openHelper.writableDatabase.execSQL("UPDATE `set` SET time = 1 WHERE code = 'B'")
        // The view model is built before composition so that the test can read its test state once
        // the exam is finished.
        val viewModel = practices.practice("exam", mapOf("test_id" to "-1", "mode" to "TEST"))
        // This is assigned inside setContent, so it is only usable after the first composition,
        // which is why the navigation below runs in runOnIdle.
        lateinit var navController: NavHostController
        rule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "home") {
                composable("home") { Text("Home") }
                // This entry's savedStateHandle is handed over as timeUpResult, and it is the
                // previousBackStackEntry the time-up dialog writes into.
                composable("practice") { entry ->
                    QuizScreen(
                        viewModel = viewModel,
                        navAction = { navController.popBackStack() },
                        dialogAction = { navController.navigate("rating") },
                        secondDialogAction = {},
                        onShowSnackbar = { _, _ -> true },
                        // As the app's graph hands them on (AppNavGraph's practice and dialog routes)
                        timeUpAction = DialogNavigationAction({ type, _, _ -> navController.navigate("dialogs?type=${type.name}") }, 8),
                        timeUpResult = entry.savedStateHandle,
                        onNavigateToResult = { navController.navigate("result/$it") },
                    )
                }
                // On dismissal the dialog stores its result under the dialog type's name in the
                // entry below it, then pops. Its WelcomeViewModel gets the type from the route
                // argument.
                dialog("dialogs?type={type}") { entry ->
                    showDialog(onDismiss = { type, result ->
                        navController.previousBackStackEntry?.savedStateHandle?.set(type.name, result)
                        navController.popBackStack()
                    }, viewModel = WelcomeViewModel(SavedStateHandle(mapOf("type" to entry.arguments?.getString("type")))))
                }
                // Shows the id from the route so the test can match it against the finished test's
                // id.
                composable("result/{id}") { Text("Result ${it.arguments?.getString("id")}") }
                dialog("rating") { Text("Rating") }
            }
        }
        // Navigates after the first composition, once navController is set.
        rule.runOnIdle { navController.navigate("practice") }

        // Waits for the dialog from the one-second exam. The timeout covers the database work and
        // the scheduling on the test dispatcher.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Time is up").fetchSemanticsNodes().isNotEmpty() }
        // OK dismisses the time-up dialog, which hands its result back to the practice entry.
        rule.onNodeWithText("OK").performClick()
        // The rating dialog opens last, so once it shows, the result route is already on the
        // stack.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Rating").fetchSemanticsNodes().isNotEmpty() }
        // The finished test's id from the view model must be the one passed to the result route.
        val id = viewModel.getTestState()?.test?.id
        rule.onNodeWithText("Result $id").assertExists()
        // Practice and the time-up dialog are both gone. Home remains, with the result and the
        // rating dialog above it.
        assertEquals(listOf("home", "result/{id}", "rating"), navController.currentBackStack.value.mapNotNull { it.destination.route })
    }
}
