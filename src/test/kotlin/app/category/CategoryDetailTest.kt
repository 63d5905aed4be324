/*
 * Builds the content and local databases and an in-memory DataStore of Settings2 with set B
 * selected. On these it sets up the user data repository, the local repository and a
 * SessionManager, then drives CategoryViewModel for category 2. Questions are inserted with a
 * sequence value per answer state. The test checks the view model's statistic, runs the DAO's
 * selectQuestionCodes query once per filter value, and checks that reset touches only category 2.
 * Main is swapped for an unconfined test dispatcher so the view model's coroutines run at once.
 */
package app.category

import testutil.closeAfterReads
import testutil.contentDatabase
import testutil.localDatabase
import testutil.localRepository
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.flow2.LocalRepository
import app.flow2.SessionManager
import app.model.LocalQuestion
import app.settings2.Settings2
import app.settings2.copy
import com.google.android.gms.internal.measurement.C_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository

/** A category's detail: its questions counted by answer state, the practice filter by that state, and the reset. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoryDetailTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val content = contentDatabase(context)
    private val local = localDatabase(context)
    /**
     * A DataStore kept in a MutableStateFlow. updateData applies the transform to the current
     * value and publishes the result, so collectors of data see every update.
     */
    private val store = object : DataStore<Settings2> {
        val state = MutableStateFlow(Settings2.defaultInstance().copy { selectedConfig = "B" })
        override val data: Flow<Settings2> = state
        override suspend fun updateData(transform: suspend (t: Settings2) -> Settings2): Settings2 =
            transform(state.value).also { state.value = it }
    }
    private val userData = UserDataRepository(store)
    private val repository = localRepository(context, local, userData)
    private val sessions = SessionManager(content.contentDao(), local.questionStatsDao(), local.localTestDao(), repository)

    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun close() {
        // Main is restored before the databases close, so later tests do not inherit the test
        // dispatcher.
        Dispatchers.resetMain()
        closeAfterReads(content, local)
    }

    /**
     * Builds a question of set B whose category is the code's part before the dot. Between the
     * questions below only the code and sequence vary.
     */
    private fun question(code: String, sequence: Int) = LocalQuestion(code, code.substringBefore('.'), "B", 0, sequence, 0L, false, null)

    @Test
    fun answerStatesAreCountedFilteredAndReset() = runBlocking {
        // Category 2: answered correctly once, wrongly once, wrongly three times, correctly twice, not yet.
        repository.insertQuestions(
            question("2.01", 1), question("2.02", -1), question("2.03", -3), question("2.04", 2), question("2.05", 0),
            question("1.01", -1),
        )
        // category_id in the saved state picks category 2, so 1.01 in category 1 must not be
        // counted.
        val viewModel = CategoryViewModel(SavedStateHandle(mapOf("category_id" to "2")), C_2(userData, sessions), userData, repository)
        // uiState can emit other states before Success, so the test waits for the first Success.
        // The timeout makes a stuck flow fail the test instead of hanging it.
        val loaded = withTimeout(30_000) { viewModel.uiState.first { it is CategoryUiState.Success } } as CategoryUiState.Success
        assertEquals("2", loaded.category.category.code)
        with(loaded.statistic) {
            // Category 2 holds five questions, counted in this order. 2.01 is correct, 2.02
            // incorrect, 2.03 multipleIncorrect, 2.04 multipleCorrect and 2.05 unanswered.
            assertEquals(listOf(5, 1, 1, 1, 1, 1), listOf(total, correct, incorrect, multipleIncorrect, multipleCorrect, unanswered))
        }

        // Each entry of the filter menu opens practice on the questions in that answer state.
        val dao = local.localTestDao()
        // Each key is passed as the sequence argument for category 2. Int.MAX_VALUE returns all
        // five codes, and -2 returns 2.03, whose stored sequence is -3. Results are sorted because
        // the query's order is not part of what is checked.
        val filtered = mapOf(Int.MAX_VALUE to 5, -2 to 1, -1 to 1, 1 to 1, 2 to 1, 0 to 1).mapValues { (sequence, _) ->
            dao.selectQuestionCodes("%B%", 100, sequence, "2").sorted()
        }
        assertEquals(listOf("2.01", "2.02", "2.03", "2.04", "2.05"), filtered[Int.MAX_VALUE])
        assertEquals(listOf("2.03"), filtered[-2])
        assertEquals(listOf("2.02"), filtered[-1])
        assertEquals(listOf("2.01"), filtered[1])
        assertEquals(listOf("2.04"), filtered[2])
        assertEquals(listOf("2.05"), filtered[0])

        // Reset marks every question of this category unanswered again; other categories keep theirs.
        viewModel.reset()
        // reset completes later, so the test waits for a Success in which all five questions count
        // as unanswered.
        val reset = withTimeout(30_000) {
            viewModel.uiState.first { it is CategoryUiState.Success && it.statistic.unanswered == 5 }
        }
        // After the reset no question of the category counts as correct.
        assertEquals(0, (reset as CategoryUiState.Success).statistic.correct)
        // 1.01 keeps its sequence of -1, which shows the reset is limited to category 2.
        assertEquals(-1, repository.getLocalQuestions().first { it.code == "1.01" }.sequence)
    }
}
