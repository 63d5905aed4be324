package app.teacher.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.FirebaseEventLogger
import app.checkout.LocationFetcher
import app.checkout.SaveDistanceJob
import com.fenrorio.itheory.core.database.content.ContentDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import data.EventProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme.AppTheme
import app.ui2.showSearchScreen
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.closeAfterReads

/** The teacher screen finds the content database's teachers by text and, once located, nearest first. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TeacherSearchTest {

    @get:Rule
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val database = Room.databaseBuilder(context, ContentDatabase::class.java, "content_import.db")
        .createFromAsset("content_import.db")
        .allowMainThreadQueries()
        .build()

    private val dao = database.contentDao()

    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun close() {
        Dispatchers.resetMain()
        closeAfterReads(database)
    }

    private fun viewModel() = TeacherViewModel(
        EventProcessor(dao),
        LocationFetcher(dao, Dispatchers.IO, context),
        SavedStateHandle(),
        FirebaseEventLogger(FirebaseAnalytics.getInstance(context)),
    )

    /** The found teachers as the test reads them: name, company, city and distance in km. */
    private fun TeacherViewModel.results(): List<String> = runBlocking {
        withTimeout(5_000) { (uiState.first { it is TeacherUiState.Success } as TeacherUiState.Success).results }
            .map { teacher ->
                val km = teacher.distance?.let { String.format(java.util.Locale.ROOT, " (%.1f km)", it / 1000.0) } ?: ""
                listOfNotNull(teacher.nameFirst + " " + teacher.nameLast, teacher.company, teacher.city).joinToString(", ") + km
            }
    }

    @Test
    fun typedTextFindsTheTeachersOfThatCityOrSchool() {
        assertEquals(TeacherUiState.Idle, runBlocking { viewModel().uiState.first() })
        val zurich = viewModel().apply { onSearchQueryChanged("zurich") }
        assertEquals(listOf("Anna Muster, Sample Driving School, Zurich"), zurich.results())
        val riders = viewModel().apply { onSearchQueryChanged("riders") }
        assertEquals(listOf("Ben Beispiel, Example Riders, Bern"), riders.results())
    }

    @Test
    fun aSentSearchListsTheNearestTeachersFirst() = runBlocking {
        val fetcher = LocationFetcher(dao, Dispatchers.IO, context)
        // The device stands in Basel: the distances are stored as the location update stores them.
        dao.teachers().forEach { SaveDistanceJob(it, 47.5596 to 7.5886, fetcher).run() }
        val viewModel = viewModel()
        viewModel.onSearchTriggered("")
        val results = viewModel.results()
        assertEquals(
            listOf("Clara Probe, Basel (0.0 km)", "Ben Beispiel, Example Riders, Bern (68.9 km)",
                "Anna Muster, Sample Driving School, Zurich (74.5 km)"),
            results,
        )
    }

    @Test
    fun theScreenShowsACardPerFoundTeacherWhoseClickOpensTheTeachersPage() {
        val opened = mutableListOf<String>()
        val viewModel = viewModel().apply { onSearchQueryChanged("zurich") }
        rule.setContent { AppTheme { showSearchScreen(onTeacherClick = { opened += it }, onBack = {}, viewModel = viewModel) } }
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Anna Muster").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Anna Muster").performClick()
        assertEquals(listOf("https://example.com"), opened)
    }
}
