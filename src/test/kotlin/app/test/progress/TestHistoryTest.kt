/*
 * Builds TestProgressViewModel over in-memory content and local databases, stores three tests of
 * set B, and checks the Loaded state it derives, the chart the screen draws from that state, and
 * the delete-all path. The store helper writes LocalTest rows straight into the local database and
 * returns their ids, which the test then compares with the ids in the lists. A collector (screen)
 * keeps uiState running while await waits for Loaded. After TestProgressScreen is rendered with
 * the loaded state, pixels above the "Completed tests" header are sampled to find the chart's
 * colours.
 */
package app.test.progress

import testutil.await
import testutil.closeAfterReads
import testutil.contentDatabase
import testutil.localDatabase
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.billing.ui.ScreenConfig
import app.checkout.ScopeProvider
import app.checkout.UserDataSource
import app.flow2.QuestionDao
import app.flow2.SessionManager
import app.runtime2.RemoteDataMapper
import app.test.model.AnswerResult
import app.test.model.LearningMode
import app.test.model.LocalTest
import app.test.model.TestState
import app.test.model.TestStatistic
import app.theme.AppTheme
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import room.UserDataRepository
import testutil.MemoryStore
import testutil.localRepository

/** The test history: the selected set's finished and paused exam tests, its pass line, and delete all. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class)
class TestHistoryTest {

    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val content = contentDatabase(context)
    private val local = localDatabase(context)
    private val userData = UserDataRepository(MemoryStore())
    private val repository = localRepository(context, local, userData)
    private val sessions = SessionManager(content.contentDao(), local.questionStatsDao(), local.localTestDao(), repository)

    @After
    fun close() {
        closeAfterReads(content, local)
    }

    /**
     * Every stored test belongs to set B and carries the same statistic, share 0.5f and level BAD,
     * so only state and mode differ between them; the default mode is the exam mode TEST.
     */
    private fun store(state: TestState, mode: LearningMode = LearningMode.TEST): Long = runBlocking {
        val test = LocalTest(config = "B", mode = mode, state = state, statistic = TestStatistic(0.5f, 8, 4, 4, 40, AnswerResult.BAD))
        // The Callable inserts the test and returns its new row id, which store hands back for
        // comparison with the items' ids after toInt().
        N4.f_2.m(local, Callable { local.localTestDao().insertAdapter.insertAndReturnId(test) })
    }

    /** The colours drawn above the list (the chart's area), as the screen shows them. */
    private fun chartPixels(bottom: Int): Set<Int> {
        val view = rule.activity.window.decorView
        // The whole window is drawn into an ARGB bitmap so its pixels can be compared with theme
        // colours as ints.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Only rows 0 to bottom - 1 are read, at full width: a width of 1080 and a bottom of 600
        // give 648,000 pixels, reduced to the set of distinct colours.
        val pixels = IntArray(view.width * bottom)
        bitmap.getPixels(pixels, 0, view.width, 0, 0, view.width, bottom)
        return pixels.toSet()
    }

    @Test
    fun theHistoryListsFinishedAndPausedTestsAndDeleteAllEmptiesIt() {
        // Set first, so the view model starts out on set B.
        runBlocking { userData.setSelectedConfig("B") }
        val finished = store(TestState.FINISHED)
        val paused = store(TestState.PAUSED)
        // A finished LEARN test of the same set; the assertions below show it appears in neither
        // list.
        store(TestState.FINISHED, LearningMode.LEARN)
        val viewModel = TestProgressViewModel(
            context, SavedStateHandle(), UserDataSource(userData, 0), ScopeProvider(sessions, 3),
            RemoteDataMapper(QuestionDao(content.contentDao(), content), userData),
            RemoteDataMapper().apply { first = ScopeProvider(sessions, 0); second = repository },
            ScreenConfig(null, null, null, null, null, repository),
        )
        // Collecting uiState on the immediate main dispatcher keeps the state flowing while await
        // waits; the job is cancelled at the end.
        val screen = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.uiState.collect {} }
        val loaded = viewModel.uiState.await { it is TestUiState.Loaded } as TestUiState.Loaded
        // Only exam tests of the selected set: finished ones with their share of points, and paused ones.
        assertEquals(listOf(finished.toInt()), loaded.finishedTests.map { it.id })
        assertEquals(listOf(paused.toInt()), loaded.pausedTests.map { it.id })
        // One percent entry per finished exam test, so the paused test adds none.
        assertEquals(listOf(0.5f), loaded.percent)
        // The sample set passes at 90 % of the points.
        assertEquals(0.9f, loaded.threshold)
        // The screen's chart draws the finished test's column in its level's colour and the pass line.
        var column = 0
        var passLine = 0
        rule.setContent {
            AppTheme {
                column = AppTheme.colors.bad.toArgb()
                passLine = MaterialTheme.colorScheme.tertiary.toArgb()
                TestProgressScreen(uiState = loaded, onResume = {}, onResult = {})
            }
        }
        // Moves the compose clock on by 5 s, so time-driven drawing has run before any sampling.
        rule.mainClock.advanceTimeBy(5_000)
        // The top of the "Completed tests" header marks where the chart's region ends; everything
        // above it is sampled.
        val chartBottom = rule.onNodeWithText("Completed tests").fetchSemanticsNode().boundsInRoot.top.toInt()
        // Drawing can lag behind composition, so the check repeats for up to 10 s until both the
        // BAD level colour and the tertiary pass-line colour appear among the pixels.
        rule.waitUntil(10_000) { chartPixels(chartBottom).let { column in it && passLine in it } }

        // Passing true confirms the delete dialog, after which both lists of the set must be
        // empty.
        viewModel.onDeleteDialogResult(true)
        val emptied = viewModel.uiState.await { it is TestUiState.Loaded && it.finishedTests.isEmpty() && it.pausedTests.isEmpty() }
        // With no finished tests left, the percent list is empty too.
        assertEquals(emptyList<Float>(), (emptied as TestUiState.Loaded).percent)
        screen.cancel()
    }
}
