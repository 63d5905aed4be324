/*
 * Builds SearchViewModel on the content, local and in-memory search databases, with settings that
 * select set "B". It first checks, through the view model's flows, that a query typed into saved
 * state finds the set's matching questions. It then stores the query as a recent search and clears
 * it again. Last, it shows the search screen and clicks a found question. The practice test id
 * that comes back must name a stored learn test whose only question is the clicked one. The flow
 * checks run under a 30-second timeout so a stuck flow fails the test instead of hanging it.
 */
package app.search2

import testutil.closeAfterReads
import testutil.contentDatabase
import testutil.localDatabase
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.FirebaseEventLogger
import app.checkout.UserDataSource
import app.flow2.QuestionDao
import app.flow2.SessionManager
import app.recent.RecentSearchRepository
import app.runtime2.ProgressTracker
import app.settings2.Settings2
import app.settings2.copy
import app.usecase.RecentSearchQueryDao
import com.fenrorio.itheory.core.database.search.SearchDatabase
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
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.CompletableDeferred
import app.theme.AppTheme
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository
import testutil.MemoryStore
import testutil.localRepository

/**
 * The question search finds the selected set's questions by their text and keeps the search as a recent one;
 * a found question, chosen, opens in practice.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchTest {

    @get:Rule
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val content = contentDatabase(context)
    private val local = localDatabase(context)
    /**
     * An in-memory search database starts with no recent queries and is gone once closed.
     */
    private val search = Room.inMemoryDatabaseBuilder(context, SearchDatabase::class.java).build()

    /**
     * With an unconfined dispatcher as Main, coroutines that the view model starts on Main run at
     * once in the test.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun close() {
        // Main is reset before the databases are closed, so no later test inherits this
        // dispatcher.
        Dispatchers.resetMain()
        closeAfterReads(content, local, search)
    }

    @Test
    fun searchFindsQuestionsByTextAndStoresTheRecentSearch() = runBlocking<Unit> {
        // The selected set "B" decides which questions the search may return.
        val userData = UserDataRepository(MemoryStore(Settings2.defaultInstance().copy { selectedConfig = "B" }))
        val sessions = SessionManager(content.contentDao(), local.questionStatsDao(), local.localTestDao(), localRepository(context, local, userData))
        val recent = RecentSearchRepository(search.getSearchDao())
        val savedState = SavedStateHandle()
        val logger = FirebaseEventLogger(FirebaseAnalytics.getInstance(context))
        // Fills the tracker's four parts before the view model receives it.
        val tracker = ProgressTracker().apply { first = QuestionDao(content.contentDao(), content); second = sessions; third = UserDataSource(userData); fourth = logger }
        val viewModel = SearchViewModel(
            C_2(userData, sessions), content.contentDao(), RecentSearchQueryDao(recent), tracker, recent, savedState, logger,
        )
        withTimeout(30_000) {
            // With no query, the first state past loading is SearchEmptyQuery.
            assertEquals(SearchEmptyQuery, viewModel.questionCount.first { it != SearchResultLoading })

            // The view model reads its query from this saved-state key, so writing the key starts
            // the search.
            savedState["searchQuery"] = "question 2."
            val found = viewModel.questionCount.first { it is SearchResults } as SearchResults
            // The codes are sorted because the result order is not asserted.
            assertEquals(listOf("2.01", "2.02", "2.03", "2.04"), found.questions.map { it.question.code }.sorted())

            // invoke takes runBlocking's scope as the scope to save in.
            SaveRecentQuery(viewModel, "question 2.").invoke(this)
            // first skips the empty lists emitted before the save lands and waits for one holding
            // the query.
            val stored = viewModel.recentQueries.first { it is SearchSuccessState && it.results.isNotEmpty() } as SearchSuccessState
            assertEquals(listOf("question 2."), stored.results.map { it.query })

            ClearRecentQueries(viewModel).invoke(this)
            // After clearing, the next success state with an empty list passes.
            assertEquals(emptyList<Any>(), (viewModel.recentQueries.first { it is SearchSuccessState && it.results.isEmpty() } as SearchSuccessState).results)
        }
        // The search screen lists the found questions by their code and text; a chosen one opens in
        // practice, in a learn test that holds only that question.
        val practice = CompletableDeferred<Long>()
        // The screen reuses the view model, with its current results, and completes practice with
        // the test id it navigates to.
        rule.setContent { AppTheme { screens.SearchContent(onClose = {}, onNavigateToPractice = { practice.complete(it) }, viewModel = viewModel) } }
        // Results appear after asynchronous loading, so the test polls until the question's node
        // exists before clicking it.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Question 2.03").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Question 2.03").performClick()
        val id = withTimeout(30_000) { practice.await() }
        // Reads the test's question rows straight from local.db, so the check does not depend on
        // any DAO.
        val codes = local.openHelper.readableDatabase.query("SELECT code FROM testquestion WHERE testId = ?", arrayOf<Any>(id))
            .use { generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList() }
        assertEquals(listOf("2.03"), codes)
    }
}
