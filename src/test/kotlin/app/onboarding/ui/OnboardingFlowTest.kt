/*
 * Exercises OnboardingViewModel with a MemoryStore settings store and the content database, first
 * through its methods and then through OnboardingScreen under Compose. Each test waits for
 * OnboardingUiStateLoaded at a given position, or for text on screen, because loading and page
 * changes finish asynchronously. The main dispatcher is an unconfined test dispatcher by default.
 * The screen tests put the real one back so that image loading can finish on the main looper.
 */
package app.onboarding.ui

import testutil.closeAfterReads
import testutil.contentDatabase
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics.FirebaseEventLogger
import app.checkout.UserDataRepositoryHolder
import app.config.ConfigRepository
import app.flow2.QuestionDao
import app.model.OnboardingAction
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
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.theme.AppTheme
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository
import testutil.MemoryStore

/** The onboarding: its pages go forward to the finish page, and finishing stores that it is done. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingFlowTest {

    @get:Rule
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val content = contentDatabase(context)

    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun close() {
        // Put back after every test so the next test starts from the real main dispatcher.
        Dispatchers.resetMain()
        closeAfterReads(content)
    }

    // Built as SwitchingProvider's case 10 builds it.
    private fun viewModel(settings: UserDataRepository) = OnboardingViewModel(
        SavedStateHandle(),
        UserDataRepositoryHolder(settings),
        FirebaseEventLogger(FirebaseAnalytics.getInstance(context)),
        ConfigRepository(context, QuestionDao(content.contentDao(), content)),
    )

    @Test
    fun thePagesGoForwardAndFinishingStoresThatTheOnboardingIsDone() = runBlocking {
        val settings = UserDataRepository(MemoryStore())
        val viewModel = viewModel(settings)
        // Waits up to 30 seconds for a loaded state at that position; earlier states and other
        // positions are skipped.
        suspend fun at(position: Int) = withTimeout(30_000) {
            viewModel.uiState.first { (it as? OnboardingUiStateLoaded)?.position == position } as OnboardingUiStateLoaded
        }

        val first = at(0)
        assertEquals("set", first.content.first().code)
        val last = first.content.lastIndex
        viewModel.onNextClick()
        // One NEXT click moves from page 0 to page 1, whose main button is still NEXT.
        assertEquals(OnboardingAction.NEXT, at(1).currentAction())
        // A page past the end settles on the finish page.
        viewModel.onPageChanged(last + 5)
        assertEquals(OnboardingAction.FINISH, at(last).currentAction())

        // The flag starts false, so the later wait proves that completeOnboarding set it.
        assertFalse(settings.userData.first().shouldHideOnboarding)
        viewModel.completeOnboarding()
        withTimeout(30_000) { settings.userData.first { it.shouldHideOnboarding } }
        // Makes runBlocking return Unit, because JUnit only runs test methods that return void;
        // without it the body would end with the user data.
        Unit
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theScreenShowsThePageAndItsNextButtonTurnsIt() {
        // The page images load through Coil, which finishes a request on the real main thread.
        Dispatchers.resetMain()
        val viewModel = viewModel(UserDataRepository(MemoryStore()))
        rule.setContent { AppTheme { OnboardingScreen(viewModel = viewModel, navigation = {}) } }
        // Each poll advances the main looper by 50 ms and then looks for a node with the text; a
        // null text counts as not shown yet.
        fun shows(text: () -> String?) = rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            text()?.let { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } == true
        }
        // Null until the state is loaded, or when the index lies past the pages.
        fun page(index: Int) = (viewModel.uiState.value as? OnboardingUiStateLoaded)?.content?.getOrNull(index)
        // The page shows its title and description, and the main button turns to the next page.
        shows { page(0)?.description }
        rule.onNodeWithText(page(0)!!.title).assertExists()
        rule.onNodeWithText("Next").performClick()
        shows { page(1)?.description }
        assertEquals(1, (viewModel.uiState.value as OnboardingUiStateLoaded).position)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun allowingNotificationsOnTheirPageFinishesTheOnboarding() {
        Dispatchers.resetMain()
        val settings = UserDataRepository(MemoryStore())
        val viewModel = viewModel(settings)
        // Set by the navigation callback, which the screen calls when it leaves the onboarding.
        var left = false
        // The system grants the permission that the page asks for.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        rule.setContent { AppTheme { OnboardingScreen(viewModel = viewModel, navigation = { left = true }) } }
        // The button text comes from resources, so the test follows whatever that string is.
        val allow = context.getString(app.strings.AppStrings.core_data_onboarding_notification_btn)
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            (viewModel.uiState.value as? OnboardingUiStateLoaded)?.content?.isNotEmpty() == true
        }
        // The notification page is the second; the pager reports its page back whenever it stands
        // still, which can turn it back to the first before it has moved.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val loaded = viewModel.uiState.value as OnboardingUiStateLoaded
            // Asks again for page 1 on every poll while the state is back at 0.
            if (loaded.position == 0) viewModel.onPageChanged(1)
            loaded.position == 1 && rule.onAllNodesWithText(loaded.content[1].description).fetchSemanticsNodes().isNotEmpty() &&
                rule.onAllNodesWithText(allow).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText(allow).performClick()
        // The click must lead to the navigation callback, which sets left.
        rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); left }
        // Reads the stored flag once it has turned true; waiting up to 30 seconds covers the
        // asynchronous write.
        assertEquals(true, runBlocking { withTimeout(30_000) { settings.userData.first { it.shouldHideOnboarding } }.shouldHideOnboarding })
    }
}
