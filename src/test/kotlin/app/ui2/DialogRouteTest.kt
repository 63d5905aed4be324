/*
 * Renders dialogs with the Compose test rule under Robolectric and checks what they show and what
 * they write. Before each test the main dispatcher becomes an UnconfinedTestDispatcher, and it is
 * reset afterwards. The dashboard tests build DashboardViewModel over a content database and a
 * UserDataRepository backed by an in-memory store. They end by cancelling the view model's scope
 * and passing the database to closeAfterReads.
 */
package app.ui2

import android.content.Context
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.achievements.SettingsInfoDialog
import app.achievements.SettingsThemeDialog
import app.checkout.TypeQueryFactory
import app.dialog.DashboardViewModel
import app.flow2.AppInfoProvider
import app.flow2.QuestionDao
import app.model.DialogLinkType
import app.model.DialogLinks
import app.settings2.DarkThemeConfig
import com.fenrorio.itheory.core.ui.util.DialogsType
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository
import testutil.MemoryStore
import testutil.closeAfterReads
import testutil.contentDatabase
import welcome.WelcomeViewModel

/** The dialog route: the host shows the dialog of the route's type; the theme dialog stores the dark mode; the info dialog shows the info links, and a link query gives those of its types. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogRouteTest {

    @get:Rule
    val rule = createComposeRule()

    /**
     * viewModelScope runs on Dispatchers.Main, so swapping in an unconfined test dispatcher makes
     * the view models' launches start eagerly on the calling thread.
     */
    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun resetMainDispatcher() = Dispatchers.resetMain()

    @Test
    fun theRoutesDialogShowsAndClosingItHandsItsTypeAndResultOn() {
        // The route reads its dialog type from the saved-state key "type", given as the enum
        // constant's name.
        val route = WelcomeViewModel(SavedStateHandle(mapOf("type" to DialogsType.TEST_TIME_UP.name)))
        // Each dismissal is recorded as its type paired with its result. The OK button must close
        // TEST_TIME_UP with a null result, and exactly once.
        val closed = mutableListOf<Pair<DialogsType, Any?>>()
        rule.setContent { showDialog(onDismiss = { type, result -> closed += type to result }, viewModel = route) }

        rule.onNodeWithText("Time is up").assertExists()
        rule.onNodeWithText("The test time has run out").assertExists()
        rule.onNodeWithText("OK").performClick()
        assertEquals(listOf(DialogsType.TEST_TIME_UP to null), closed)
    }

    @Test
    fun theThemeDialogStoresTheDarkModePicked() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val content = contentDatabase(context)
        val store = MemoryStore()
        val userData = UserDataRepository(store)
        val appInfo = AppInfoProvider(QuestionDao(content.contentDao(), content), context, userData, RemoteConfigRepository(FirebaseRemoteConfig.getInstance()))
        val viewModel = DashboardViewModel(userData, appInfo, TypeQueryFactory(appInfo))
        var dismissed = false
        rule.setContent { SettingsThemeDialog(onDismiss = { dismissed = true }, viewModel = viewModel) }

        // The options may lie outside the visible area, so each is scrolled to before the click.
        // The choice reaches the store asynchronously, so waitUntil polls its state for up to five
        // seconds.
        rule.onNodeWithText("Dark").performScrollTo().performClick()
        rule.waitUntil(5_000) { store.state.value.darkThemeConfig == DarkThemeConfig.DARK_THEME_CONFIG_DARK }
        // The "Yes" option is checked through the store's isUseDynamicColor flag rather than the
        // dark theme setting.
        rule.onNodeWithText("Yes").performScrollTo().performClick()
        rule.waitUntil(5_000) { store.state.value.isUseDynamicColor }
        rule.onNodeWithText("OK").performClick()
        assertTrue(dismissed)
        // No ViewModelStore owns this view model, so its scope is cancelled by hand before the
        // database is closed.
        viewModel.viewModelScope.cancel()
        closeAfterReads(content)
    }

    @Test
    fun theInfoDialogShowsTheImprintAndAccountDeletionLinks() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val content = contentDatabase(context)
        val userData = UserDataRepository(MemoryStore())
        val appInfo = AppInfoProvider(QuestionDao(content.contentDao(), content), context, userData, RemoteConfigRepository(FirebaseRemoteConfig.getInstance()))
        val viewModel = DashboardViewModel(userData, appInfo, TypeQueryFactory(appInfo))
        rule.setContent { SettingsInfoDialog(onDismiss = {}, viewModel = viewModel) }

        // The links reach the view model's ui state after an asynchronous load. The test therefore
        // waits until the list is non-empty before looking for the rendered "label: link" texts.
        rule.waitUntil(5_000) { viewModel.uiState.value.links.isNotEmpty() }
        rule.onNodeWithText("Imprint: https://www.de-boat-standard.example/en/imprint").assertExists()
        rule.onNodeWithText("Delete account: https://www.de-boat-standard.example/delete-account").assertExists()
        viewModel.viewModelScope.cancel()
        closeAfterReads(content)
    }

    @Test
    fun aLinkQueryGivesTheLinksOfItsTypesAlone() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val content = contentDatabase(context)
        val appInfo = AppInfoProvider(QuestionDao(content.contentDao(), content), context, UserDataRepository(MemoryStore()), RemoteConfigRepository(FirebaseRemoteConfig.getInstance()))
        // Each call builds a fresh query for the given types and casts the result to a flow of
        // link lists. It then blocks for the first emission and keeps only the link strings.
        fun links(vararg types: DialogLinkType) =
            runBlocking { (TypeQueryFactory(appInfo).createQuery(*types) as Flow<List<DialogLinks>>).first() }.map { it.link }

        // A query for one type must give exactly one link, the one of the type asked for, with
        // nothing from the other types.
        assertEquals(listOf("https://www.de-boat-standard.example/terms"), links(DialogLinkType.AGB))
        assertEquals(listOf("https://www.de-boat-standard.example/privacy"), links(DialogLinkType.PRIVACY))
        closeAfterReads(content)
    }
}
