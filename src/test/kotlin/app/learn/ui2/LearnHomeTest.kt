/*
 * Drives the learn home through its ExamViewModel, on Robolectric databases and in-memory user
 * data with set B selected. Both tests first insert the same twelve local questions with fixed
 * sequences. One test waits for the view model's first Loaded state and reads the sections of
 * categories with their statistics. The other renders learnRoute in a Compose rule and clicks a
 * category. The Main dispatcher is swapped for an unconfined test dispatcher before the view model
 * runs and reset afterwards.
 */
package app.learn.ui2

import testutil.closeAfterReads
import testutil.contentDatabase
import testutil.localDatabase
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import app.navigation2.AppNavigator
import org.junit.Rule
import androidx.test.core.app.ApplicationProvider
import app.analytics.FirebaseEventLogger
import app.checkout.FlowProvider
import app.checkout.UserDataSource
import app.flow.mapper.ConfigStore
import app.flow2.QuestionDao
import app.flow2.SessionManager
import app.model.FusedCategory
import app.model.LocalQuestion
import app.model.StateItem
import app.runtime2.ConfigProvider
import app.runtime2.RemoteDataMapper
import app.settings2.Settings2
import app.settings2.copy
import app.ui4.StateBridge
import com.google.android.gms.internal.measurement.C_2
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository
import testutil.MemoryStore
import testutil.localRepository

/** The learn home: the selected set's categories with their counts of questions by answer state. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LearnHomeTest {

    @get:Rule
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val content = contentDatabase(context)
    private val local = localDatabase(context)
    /**
     * Set B is selected before the view model is built, so its first state already reads that set.
     */
    private val userData = UserDataRepository(MemoryStore(Settings2.defaultInstance().copy { selectedConfig = "B" }))
    private val repository = localRepository(context, local, userData)
    /**
     * The session manager reads content questions and writes stats and tests through the local
     * database. It shares the repository that insertQuestions fills.
     */
    private val sessions = SessionManager(content.contentDao(), local.questionStatsDao(), local.localTestDao(), repository)

    /**
     * The view model launches its work on Dispatchers.Main, and an unconfined test dispatcher runs
     * that work at once on the test thread.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun close() {
        Dispatchers.resetMain()
        closeAfterReads(content, local)
    }

    // Built as SwitchingProvider's case 7 builds it.
    private fun examViewModel() = ExamViewModel(
        C_2(userData, sessions),
        RemoteDataMapper(QuestionDao(content.contentDao(), content), userData),
        UserDataSource(userData, 5),
        StateBridge(userData),
        ConfigProvider(context, ConfigStore(context, 4)),
        UserDataSource(userData, 0),
        context,
        FlowProvider(repository),
        SavedStateHandle(),
        FirebaseEventLogger(FirebaseAnalytics.getInstance(context)),
    )

    // The set's twelve questions: one answered correctly twice, one wrongly (and kept as a favourite),
    // one correctly once, the others not yet.
    private suspend fun insertQuestions() {
        // The map's values become each question's sequence: 2 for two right answers, -1 for a
        // wrong one, 1 for one right answer. Codes not in the map get 0.
        val answered = mapOf("1.01" to 2, "1.02" to -1, "2.01" to 1)
        // The codes run from 1.01 to 3.04: three categories of four questions each, twelve in all.
        // Only 1.02 is marked as a favourite.
        repository.insertQuestions(
            *(1..3).flatMap { category -> (1..4).map { "$category.0$it" } }
                .map { question(it, answered[it] ?: 0, favourite = it == "1.02") }.toTypedArray(),
        )
    }

    /**
     * The category is the code's part before the dot, so "2.03" lands in category "2". Every
     * question belongs to config B.
     */
    private fun question(code: String, sequence: Int, favourite: Boolean = false) =
        LocalQuestion(code, code.substringBefore('.'), "B", 0, sequence, 0L, favourite, null)

    @Test
    fun showsTheSelectedSetsCategoriesWithTheirCounts() = runBlocking {
        insertQuestions()
        val viewModel = examViewModel()
        // uiState may emit other states first, so first waits for a Loaded one and gives up after
        // thirty seconds.
        val loaded = withTimeout(30_000) { viewModel.uiState.first { it is Loaded } } as Loaded

        @Suppress("UNCHECKED_CAST")
        val sections = loaded.items as List<Pair<Int?, List<StateItem>>>
        // Maps each category's localized name to its counts, in the order total, correct,
        // incorrect, multiple correct, unanswered.
        fun counts(section: Int) = sections[section].second.associate {
            val category = it.item as FusedCategory
            category.category.localizedName() to with(category.statistic) { listOf(total, correct, incorrect, multipleCorrect, unanswered) }
        }
        // The special categories under their group's title: the learn coach over all twelve questions,
        // the favourites and the repetition of wrongly answered ones.
        assertEquals(app.strings.AppStrings.core_data_learn_group_special, sections[0].first)
        // The learn coach covers all twelve questions. 1.01, answered right twice, counts as
        // multiple correct; 2.01, right once, as correct; 1.02 as incorrect; the other nine as
        // unanswered.
        assertEquals(listOf(12, 1, 1, 1, 9), counts(0)["Learn coach"])
        // Only 1.02 is a favourite, and it is also the one answered wrongly, so Favourites and
        // Repetition each hold one question.
        assertEquals(1, counts(0)["Favourites"]!![0])
        assertEquals(1, counts(0)["Repetition"]!![0])
        // Then the set's own categories.
        assertEquals(null, sections[1].first)
        // Each category has four questions. Traffic rules holds 1.01 (multiple correct), 1.02
        // (incorrect) and two unanswered. Road signs holds 2.01 (correct) and three unanswered.
        // Vehicle technology has none answered.
        assertEquals(
            mapOf(
                "Traffic rules" to listOf(4, 0, 1, 1, 2), "Road signs" to listOf(4, 1, 0, 0, 3), "Vehicle technology" to listOf(4, 0, 0, 0, 4),
            ),
            counts(1),
        )
    }

    /**
     * The tall 1400dp screen qualifier gives the list room to lay out the categories the test
     * looks for and clicks.
     */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    fun theLearnScreenShowsTheCategoriesAndOpensTheClickedOne() {
        runBlocking { insertQuestions() }
        val viewModel = examViewModel()
        val opened = mutableListOf<Any?>()
        // The screen takes its view model from the composition's store (Hilt's factory where the
        // owner has a default one): a plain store holding this one.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        // Asking the provider once stores this instance in the owner's store. The screen's own
        // lookup by class then finds it instead of creating a new one.
        ViewModelProvider(owner, viewModelFactory { initializer { viewModel } })[ExamViewModel::class.java]
        compose.setContent {
            // The navigator gets no-op callbacks; only the category callback passed to learnRoute
            // is observed.
            val navigator = AppNavigator(NavController(context), context, rememberCoroutineScope(), 0, { _, _, _ -> }, { _, _ -> })
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                // The fourth argument records whatever the screen hands on when a category is
                // clicked.
                learnRoute(null, false, null, { opened += it }, navigator, currentComposer, 0)
            }
        }
        // Loading is asynchronous, so the test waits until a Road signs node exists before
        // asserting or clicking.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Road signs").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Traffic rules").assertExists()
        compose.onNodeWithText("Road signs").performClick()
        // Clicking Road signs hands on its category code "2", the part before the dot of 2.01 to
        // 2.04.
        assertEquals(listOf<Any?>("2"), opened)
    }
}
