/*
 * Builds TeacherViewModel on a content database copied from a packaged asset, then reads the found
 * teachers from its first Success state as plain text lines. Typed text finds teachers by city or
 * company without regard to case. With a granted location, updateLocation stores each teacher's
 * distance in the database. An empty sent search then lists teachers nearest first. The screen
 * test clicks a teacher's card and checks the page address handed to onTeacherClick.
 */
package app.teacher.ui

import android.Manifest
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.FirebaseEventLogger
import app.checkout.LocationFetcher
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
import org.robolectric.Shadows.shadowOf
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

    /**
     * createFromAsset copies the packaged database into a named file on first open.
     * allowMainThreadQueries lets the test call DAO methods from its own thread.
     */
    private val database = Room.databaseBuilder(context, ContentDatabase::class.java, "content_import.db")
        .createFromAsset("content_import.db")
        .allowMainThreadQueries()
        .build()

    /**
     * One DAO over the shared database serves every view model and the test's own reads, so stored
     * distances are visible to all of them.
     */
    private val dao = database.contentDao()

    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun close() {
        Dispatchers.resetMain()
        closeAfterReads(database)
    }

    /**
     * Each call builds a new view model with empty saved state, while all of them share the same
     * database.
     */
    private fun viewModel() = TeacherViewModel(
        EventProcessor(dao),
        LocationFetcher(dao, Dispatchers.IO, context),
        SavedStateHandle(),
        FirebaseEventLogger(FirebaseAnalytics.getInstance(context)),
    )

    /** The found teachers as the test reads them: name, company, city and distance in km. */
    private fun TeacherViewModel.results(): List<String> = runBlocking {
        // Waits up to 5 seconds for the first Success state and takes its results.
        withTimeout(5_000) { (uiState.first { it is TeacherUiState.Success } as TeacherUiState.Success).results }
            .map { teacher ->
                val km = teacher.distance?.let { String.format(java.util.Locale.ROOT, " (%.1f km)", it / 1000.0) } ?: ""
                // listOfNotNull drops a missing company or city, so a teacher with no company
                // reads "Clara Probe, Basel".
                listOfNotNull(teacher.nameFirst + " " + teacher.nameLast, teacher.company, teacher.city).joinToString(", ") + km
            }
    }

    @Test
    fun typedTextFindsTheTeachersOfThatCityOrSchool() {
        // Before any query is typed, the first state is Idle.
        assertEquals(TeacherUiState.Idle, runBlocking { viewModel().uiState.first() })
        // Lowercase "zurich" matches the city Zurich, so the match ignores case.
        val zurich = viewModel().apply { onSearchQueryChanged("zurich") }
        assertEquals(listOf("Anna Muster, Sample Driving School, Zurich"), zurich.results())
        val riders = viewModel().apply { onSearchQueryChanged("riders") }
        assertEquals(listOf("Ben Beispiel, Example Riders, Bern"), riders.results())
    }

    @Test
    fun aSentSearchListsTheTeachersNearestToTheDevicesLocationFirst() {
        // The device stands in Basel, and the app may read its location.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        // Sets a last known network position for Robolectric's LocationManager, so the location
        // fetcher has a position to read.
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.NETWORK_PROVIDER,
            Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 47.5596; longitude = 7.5886 },
        )
        val viewModel = viewModel()
        // As the screen does once the permission is granted: each teacher's distance from there is stored.
        viewModel.updateLocation()
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle() // the location's answer comes on the main thread
            // The wait ends only when every teacher row has a stored distance.
            runBlocking { dao.teachers().all { it.distance != null } }
        }
        // An empty sent search lists every teacher, and the expected order is by increasing
        // distance.
        viewModel.onSearchTriggered("")
        assertEquals(
            listOf("Clara Probe, Basel (0.0 km)", "Ben Beispiel, Example Riders, Bern (68.9 km)",
                "Anna Muster, Sample Driving School, Zurich (74.5 km)"),
            viewModel.results(),
        )
    }

    @Test
    fun theScreenShowsACardPerFoundTeacherWhoseClickOpensTheTeachersPage() {
        val opened = mutableListOf<String>()
        val viewModel = viewModel().apply { onSearchQueryChanged("zurich") }
        // The screen gets the view model with its query already set, and collects each clicked
        // teacher's page address.
        rule.setContent { AppTheme { showSearchScreen(onTeacherClick = { opened += it }, onBack = {}, viewModel = viewModel) } }
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Anna Muster").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Anna Muster").performClick()
        // The click hands on the teacher's page address rather than a name or an id.
        assertEquals(listOf("https://example.com"), opened)
    }
}
