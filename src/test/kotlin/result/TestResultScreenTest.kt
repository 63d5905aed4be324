/*
 * Renders the quiz results screen for a finished test stored in the local database and checks the
 * level, share, points and review navigation it shows. A test row is inserted with a chosen
 * statistic, and its generated id reaches the view model through the saved state handle. The test
 * waits until the share appears on screen, then checks the other texts. Settings live in an
 * in-memory data store. Closing waits for Room's pending reads so that the next test does not hit
 * a closed database.
 */
package result

import testutil.closeAfterReads
import testutil.contentDatabase
import testutil.localDatabase
import testutil.localRepository
import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.flow2.LocalRepository
import app.flow2.SessionManager
import app.quiz.results.QuizResultsScreen
import app.settings2.Settings2
import app.test.model.AnswerResult
import app.test.model.LearningMode
import app.test.model.LocalTest
import app.test.model.TestState
import app.test.model.TestStatistic
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository

/** The result route shows a stored test's level, share of points and points, and opens it for review. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TestResultScreenTest {

    @get:Rule
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val content = contentDatabase(context)
    private val local = localDatabase(context)
    /**
     * updateData applies the transform to the current value and publishes it, so settings written
     * by the app are read back without any file.
     */
    private val store = object : DataStore<Settings2> {
        val state = MutableStateFlow(Settings2.defaultInstance())
        override val data: Flow<Settings2> = state
        override suspend fun updateData(transform: suspend (t: Settings2) -> Settings2): Settings2 =
            transform(state.value).also { state.value = it }
    }
    private val repository = localRepository(context, local, UserDataRepository(store))
    private val sessions = SessionManager(content.contentDao(), local.questionStatsDao(), local.localTestDao(), repository)

    @After
    fun close() {
        closeAfterReads(content, local)
    }

    private fun store(statistic: TestStatistic): Long = runBlocking {
        val test = LocalTest(config = "B", mode = LearningMode.TEST, state = TestState.FINISHED, statistic = statistic)
        // The generated row id returned here is the id that the route argument and the screen
        // texts use.
        N4.f_2.m(local, Callable { local.localTestDao().insertAdapter.insertAndReturnId(test) })
    }

    @Test
    fun aPassedTestShowsItsLevelSharePointsAndOpensForReview() {
        // 0.875 shows as "88%", with 7 correct of 8 and 70 points.
        val id = store(TestStatistic(0.875f, 8, 7, 1, 70, AnswerResult.GOOD))
        val viewModel = ResultViewModel(SavedStateHandle(mapOf("test_id" to id.toString())), sessions)
        var reviewed: Long? = null
        // The third callback receives the id of the test chosen for review.
        rule.setContent { QuizResultsScreen({}, {}, { reviewed = it }, {}, viewModel = viewModel) }
        // The share appears only once the view model has loaded the test, so it marks the screen
        // as ready.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("88%").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Test $id: good").assertExists()
        rule.onNodeWithText("7 / 8").assertExists()
        rule.onNodeWithText("70").assertExists()
        rule.onNodeWithText("Test").performClick()
        assertEquals(id, reviewed)
    }

    @Test
    fun aFailedTestShowsItsLevel() {
        // 0.25 shows as "25%", with 2 of 8 correct.
        val id = store(TestStatistic(0.25f, 8, 2, 6, 20, AnswerResult.FAILED))
        val viewModel = ResultViewModel(SavedStateHandle(mapOf("test_id" to id.toString())), sessions)
        rule.setContent { QuizResultsScreen({}, {}, {}, {}, viewModel = viewModel) }
        rule.waitUntil(30_000) { rule.onAllNodesWithText("25%").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Test $id: failed").assertExists()
        rule.onNodeWithText("2 / 8").assertExists()
    }
}
