/*
 * Robolectric tests of the statistic screen, built over an in-memory settings store and a local
 * database. Each test builds the view model the way the app's provider does and sets the screen
 * content under the app theme. It then waits for the countdown text before checking stored data,
 * the shown state, dialog behavior or the share intent. Waits allow 30 seconds because the view
 * model does its loading on Dispatchers.IO.
 */
package achievements.ui

import androidx.compose.runtime.collectAsState
import app.flow2.LocalRepository
import testutil.closeAfterReads
import testutil.localDatabase
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.checkout.UserDataSource
import app.model.ItemCategory
import app.model.LocalAchievement
import app.model.LocalQuestion
import app.strings.AppStrings
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import app.model.LocalTest
import app.model.ScoreUser
import app.settings2.Settings2
import app.settings2.copy
import app.theme.AppTheme
import data.CacheHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onLast
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.ScoreNetworkDataSource
import room.UserDataRepository
import testutil.MemoryStore
import testutil.localRepository
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale

/**
 * The statistic screen shows the days to the exam and the learning week, from the stored answers and the exam date,
 * and lists the achievements won.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatisticTest {

    @get:Rule
    val rule = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * JUnit creates a new instance for every test, so each test gets its own database, and no rows
     * carry over between tests.
     */
    private val local = localDatabase(context)

    @After
    fun close() = closeAfterReads(local)

    /** The statistic's view model as SwitchingProvider builds it, over [userData] and [repository], with no ranks. */
    private fun statisticViewModel(userData: UserDataRepository, repository: LocalRepository): StatisticViewModel {
        // Both calls return null, so no ranking or submission result ever reaches the view model.
        val noRanks = object : ScoreNetworkDataSource {
            override suspend fun fetchRanking(mode: String, questionTitle: String): ScoreUser? = null
            override suspend fun sendTests(requests: List<LocalTest>, label: String): ScoreUser? = null
        }
        // The two ProgressTracker instances take the same two sources in swapped slots; keep that
        // pairing if the constructor's parameters change.
        return StatisticViewModel(
            context,
            UserDataSource(userData, 0),
            CacheHolder(repository, UserDataSource(userData)),
            ProgressTracker().apply { first = UserDataSource(userData); fourth = repository },
            PreferencesHolder().apply { first = UserDataSource(userData, 1); second = noRanks },
            ProgressTracker().apply { first = repository; fourth = UserDataSource(userData) },
            UserDataSource(userData),
            Dispatchers.IO,
        )
    }

    @Test
    fun statisticShowsTheDaysToTheExamAndTheWeek() {
        // Read once, so the daily lookups below use the same day key as the answers inserted
        // during this test.
        val today = LocalDate.now()
        // Start of the day ten days ahead in the device's zone, in epoch milliseconds, so the
        // screen should read 10 days.
        val exam = today.plusDays(10).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val userData = UserDataRepository(MemoryStore(Settings2.defaultInstance().copy { selectedConfig = "B"; testDate = exam }))
        val repository = localRepository(context, local, userData)
        val viewModel = statisticViewModel(userData, repository)
        runBlocking {
            // Two questions of configuration B, one answered right and one wrong, should give
            // today a total of 2 with 1 correct.
            repository.insertQuestions(LocalQuestion("1.01", "1", "B", 0, 0, 0L, false, null), LocalQuestion("1.02", "1", "B", 0, 0, 0L, false, null))
            repository.insertAction("1.01", true, "B")
            repository.insertAction("1.02", false, "B")
            // An unlocked achievement, stamped with the current time, so the achievement group
            // should count exactly one.
            repository.insertModels(LocalAchievement("B", ItemCategory.CORRECT_ANSWERED_50, true, System.currentTimeMillis(), null))
        }
        // The view model runs on the main thread, as in the app, and the screen collects its state.
        rule.setContent { AppTheme { UiStateContent(Modifier, viewModel.uiStateFlow.collectAsState().value) } }
        // Waits up to 30 seconds for loading to finish and the countdown to render before any
        // state is inspected.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("10 days until the exam").fetchSemanticsNodes().isNotEmpty() }
        val state = viewModel.uiStateFlow.value as LoadedState
        assertEquals(exam, state.statistic.finishTimestamp)
        // getValue throws when today has no entry, so a missing day fails the test instead of
        // being compared with a default.
        assertEquals(2, state.statistic.dailyState.getValue(today).total)
        assertEquals(1, state.statistic.dailyState.getValue(today).correct)
        // Monday's short name in the default locale, which the learning week must show.
        val monday = DayOfWeek.MONDAY.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        rule.waitUntil(30_000) { rule.onAllNodesWithText(monday).fetchSemanticsNodes().isNotEmpty() }
        // The unlocked achievement is counted and listed among the learning achievements.
        assertEquals(1, state.achievementGroup.total)
        val title = context.getString(AppStrings.core_data_achievement_title_correct_answered_50)
        // The achievement may lie below the visible area, so the first scrollable container is
        // scrolled to the title before the check.
        rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(title))
        rule.onNodeWithText(title).assertExists()
    }

    @Test
    fun pickingAnExamDateStoresItAndCountsTheDaysToIt() {
        val zone = ZoneId.systemDefault()
        val exam = LocalDate.now().plusDays(10)
        val userData = UserDataRepository(MemoryStore(Settings2.defaultInstance().copy {
            selectedConfig = "B"; testDate = exam.atStartOfDay(zone).toInstant().toEpochMilli()
        }))
        val repository = localRepository(context, local, userData)
        val viewModel = statisticViewModel(userData, repository)
        // The route's content with the route's answer to the dialog (StatisticRoute's handleAction line).
        rule.setContent {
            // The last argument passes each screen action to the view model, with an empty
            // callback for leaving the screen.
            AppTheme { UiStateContent(Modifier, viewModel.uiStateFlow.collectAsState().value) { viewModel.handleAction(it, context) {} } }
        }
        rule.waitUntil(30_000) { rule.onAllNodesWithText("10 days until the exam").fetchSemanticsNodes().isNotEmpty() }

        // The goal dialog opens on the stored date's month; another day of it is picked and confirmed.
        val change = context.getString(goalChangeButtonRes)
        rule.onNodeWithText(change).performClick()
        // Picks the next day, or the previous day when the exam falls on the month's last day, so
        // the pick stays in the month the dialog opens on. Example: an exam on day 30 of a 30-day
        // month picks day 29, and one on day 12 picks day 13.
        val picked = if (exam.dayOfMonth < exam.lengthOfMonth()) exam.plusDays(1) else exam.minusDays(1)
        // Full month name, unpadded day and four-digit year in US English, matched as part of a
        // clickable node's text.
        val day = picked.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))
        rule.onNode(hasText(day, substring = true) and hasClickAction()).performClick()
        // The change label now appears on more than one node; clicking the last of them confirms
        // the dialog.
        rule.onAllNodesWithText(change).onLast().performClick()

        // The exam is ten days away, so this gives 11 or 9, depending on which way the pick moved.
        val days = ChronoUnit.DAYS.between(LocalDate.now(), picked)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("$days days until the exam").fetchSemanticsNodes().isNotEmpty() }
        // The stored millis are read as a UTC date, so the test passes only if the stored instant
        // falls on the picked day in UTC.
        assertEquals(picked, Instant.ofEpochMilli(runBlocking { userData.userData.first().testDate!! }).atZone(ZoneOffset.UTC).toLocalDate())
    }

    @Test
    fun dismissingTheGoalDialogKeepsTheStatisticAndItsDate() {
        val exam = LocalDate.now().plusDays(10).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val userData = UserDataRepository(MemoryStore(Settings2.defaultInstance().copy { selectedConfig = "B"; testDate = exam }))
        val viewModel = statisticViewModel(userData, localRepository(context, local, userData))
        // Set by the leave callback; it must stay false, because dismissing the dialog does not
        // leave the screen.
        var left = false
        rule.setContent {
            AppTheme { UiStateContent(Modifier, viewModel.uiStateFlow.collectAsState().value) { viewModel.handleAction(it, context) { left = true } } }
        }
        rule.waitUntil(30_000) { rule.onAllNodesWithText("10 days until the exam").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(context.getString(goalChangeButtonRes)).performClick()
        rule.onNode(androidx.compose.ui.test.isDialog()).assertExists()
        // The system back press closes the dialog without confirming it.
        androidx.test.espresso.Espresso.pressBack()
        rule.onNode(androidx.compose.ui.test.isDialog()).assertDoesNotExist()
        rule.onNodeWithText("10 days until the exam").assertExists()
        assertEquals(false, left)
        // The stored value must equal the original millis exactly, which shows that dismissing
        // wrote nothing.
        assertEquals(exam, runBlocking { userData.userData.first().testDate })
    }

    @Test
    fun sharingTheLearningReportSendsItsImage() {
        // No exam date is set, because only sharing is tested here.
        val userData = UserDataRepository(MemoryStore(Settings2.defaultInstance().copy { selectedConfig = "B" }))
        val viewModel = statisticViewModel(userData, localRepository(context, local, userData))
        // FileProvider keeps each authority's folders in a static cache: under Robolectric that would
        // still hold an earlier test's sandbox folders.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // A 4 by 4 bitmap is enough, since only the intent is checked, not the image content.
        viewModel.shareReport(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888))
        // The report is written off the main thread, then the chooser starts.
        val started = runBlocking {
            // Polls every 50 ms until an activity start is recorded, and fails with a timeout
            // exception after 30 seconds.
            withTimeout(30_000) {
                var intent: android.content.Intent? = null
                while (intent == null) {
                    // Idling the main looper runs the work posted there, including the chooser
                    // start once the file has been written.
                    org.robolectric.shadows.ShadowLooper.idleMainLooper()
                    intent = org.robolectric.Shadows.shadowOf(context).nextStartedActivity
                    if (intent == null) kotlinx.coroutines.delay(50)
                }
                intent
            }
        }
        // The started intent is a chooser, and the share intent it wraps is carried in
        // EXTRA_INTENT.
        val sent = started.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertEquals(android.content.Intent.ACTION_SEND, sent.action)
        assertEquals("image/jpeg", sent.type)
        val image = sent.getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)!!
        // The image URI must come from the app's FileProvider authority, the one whose cache was
        // cleared above.
        assertEquals("com.fenrorio.itheory.provider", image.authority)
    }
}
