package app.test.progress

import testutil.await
import testutil.closeAfterReads
import testutil.contentDatabase
import testutil.localDatabase
import android.content.Context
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
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository
import testutil.MemoryStore
import testutil.localRepository

/** The test history: the selected set's finished and paused exam tests, its pass line, and delete all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TestHistoryTest {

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

    private fun store(state: TestState, mode: LearningMode = LearningMode.TEST): Long = runBlocking {
        val test = LocalTest(config = "B", mode = mode, state = state, statistic = TestStatistic(0.5f, 8, 4, 4, 40, AnswerResult.BAD))
        N4.f_2.m(local, Callable { local.localTestDao().insertAdapter.insertAndReturnId(test) })
    }


    @Test
    fun theHistoryListsFinishedAndPausedTestsAndDeleteAllEmptiesIt() {
        runBlocking { userData.setSelectedConfig("B") }
        val finished = store(TestState.FINISHED)
        val paused = store(TestState.PAUSED)
        store(TestState.FINISHED, LearningMode.LEARN)
        val viewModel = TestProgressViewModel(
            context, SavedStateHandle(), UserDataSource(userData, 0), ScopeProvider(sessions, 3),
            RemoteDataMapper(QuestionDao(content.contentDao(), content), userData),
            RemoteDataMapper().apply { first = ScopeProvider(sessions, 0); second = repository },
            ScreenConfig(null, null, null, null, null, repository),
        )
        val screen = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.uiState.collect {} }
        val loaded = viewModel.uiState.await { it is TestUiState.Loaded } as TestUiState.Loaded
        // Only exam tests of the selected set: finished ones with their share of points, and paused ones.
        assertEquals(listOf(finished.toInt()), loaded.finishedTests.map { it.id })
        assertEquals(listOf(paused.toInt()), loaded.pausedTests.map { it.id })
        assertEquals(listOf(0.5f), loaded.percent)
        // The sample set passes at 90 % of the points.
        assertEquals(0.9f, loaded.threshold)

        viewModel.onDeleteDialogResult(true)
        val emptied = viewModel.uiState.await { it is TestUiState.Loaded && it.finishedTests.isEmpty() && it.pausedTests.isEmpty() }
        assertEquals(emptyList<Float>(), (emptied as TestUiState.Loaded).percent)
        screen.cancel()
    }
}
