package app.license

import testutil.closeAfterReads
import testutil.contentDatabase
import testutil.localDatabase
import android.app.Application
import android.content.Context
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.checkout.TypeQueryFactory
import app.checkout.UserDataSource
import app.config.GetConfigsUseCase
import app.flow2.AppInfoProvider
import app.flow2.LicenseLocalSource
import app.flow2.QuestionDao
import app.language.GetAdditionLanguagesUseCase
import app.language.GetLanguagesUseCase
import app.model.ButtonGroup
import app.model.DialogLinkType
import app.model.SelectedConfig
import app.model.SetConfigHl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteConfigRepository
import java.util.Locale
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig
import room.UserDataRepository
import testutil.MemoryStore
import app.settings2.copy
import androidx.compose.runtime.currentComposer
import androidx.navigation.compose.rememberNavController
import app.navigation2.PopBackStackAction
import appbar.AppBarActionState
import com.fenrorio.itheory.core.ui.util.DialogsType

/** Settings: the content sets and languages offered, choosing one stores it in the settings DataStore, the info links. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = android.app.Application::class)
class SettingsViewModelTest {

    @get:Rule
    val rule = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val content = contentDatabase(context)
    private val local = localDatabase(context)
    private val store = MemoryStore()
    private val userData = UserDataRepository(store)

    @Before
    fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun close() {
        Dispatchers.resetMain()
        closeAfterReads(content, local)
    }

    private fun viewModel(route: SavedStateHandle = SavedStateHandle()): SettingsViewModel {
        val questions = QuestionDao(content.contentDao(), content)
        val licenses = LicenseLocalSource(local.subscriptionDao())
        val appInfo = AppInfoProvider(questions, context, userData, RemoteConfigRepository(FirebaseRemoteConfig.getInstance()))
        return SettingsViewModel(
            context, route, licenses,
            GetConfigsUseCase(questions, licenses, userData), GetLanguagesUseCase(questions, userData),
            GetAdditionLanguagesUseCase(questions, userData), TypeQueryFactory(appInfo),
            UserDataSource(userData, 8), UserDataSource(userData, 9), UserDataSource(userData, 7),
        )
    }

    private suspend fun SettingsViewModel.loaded(until: (app.license.Config) -> Boolean = { true }) =
        withTimeout(30_000) { uiState.first { it is app.license.Config && until(it) } } as app.license.Config

    private fun codes(entries: Any?) = (entries as List<SelectedConfig>?)?.map { (it.obj as SetConfigHl).contentSet.code }

    @Test
    fun choosingAContentSetAndLanguageIsStoredAndShownSelected() = runBlocking {
        val viewModel = viewModel()
        // The sample's one set (group B) is sold, so it shows locked until a licence; its language is offered.
        val before = viewModel.loaded()
        assertEquals(mapOf(ButtonGroup.LOCKED to listOf("B")), before.configs.mapValues { codes(it.value) })
        assertEquals(mapOf(ButtonGroup.AVAILABLE to listOf(Locale("en"))), before.languages)

        FetchByNameJob(viewModel, "B")(this)
        FetchByCodeJob(viewModel, "en")(this)
        assertEquals("B", store.state.value.selectedConfig)
        assertEquals("en", store.state.value.selectedLanguage)
        val after = viewModel.loaded { it.configs.containsKey(ButtonGroup.SELECTED) && it.languages.containsKey(ButtonGroup.SELECTED) }
        assertEquals(listOf("B"), codes(after.configs[ButtonGroup.SELECTED]))
        assertEquals(listOf(Locale("en")), after.languages[ButtonGroup.SELECTED])

        // The FAQ info link is the one the settings show.
        assertEquals(DialogLinkType.FAQ, withTimeout(30_000) { viewModel.faq.first() }!!.type)
    }

    @Test
    fun aLinksVoucherOpensTheLicenceInputButTheLinksUnfilledPlaceholderDoesNot() = runBlocking {
        assertTrue(viewModel(SavedStateHandle(mapOf("voucher" to "ABCD-EFGH-IJKL"))).loaded { it.isLicensed() }.isLicensed())
        val placeholder = viewModel(SavedStateHandle(mapOf("voucher" to "{voucher}")))
        assertFalse(placeholder.loaded().isLicensed())
        assertFalse(placeholder.isLoading.value)
    }

    @Test
    fun theScreenShowsTheSetsAndLanguagesAndChoosesALanguage() {
        store.state.value = store.state.value.copy { selectedConfig = "B" }
        val viewModel = viewModel()
        rule.setContent { SettingsRoute(Modifier, viewModel) }
        rule.waitUntil(30_000) { viewModel.uiState.value is app.license.Config }

        rule.onNodeWithText("Selected", useUnmergedTree = true).assertExists()
        rule.onNodeWithText("Car (sample)").assertExists()
        rule.onNodeWithText("Languages").assertExists()
        // English is offered as the content language (the flavour shows no additional languages).
        rule.onAllNodesWithText("English")[0].performClick()
        rule.waitUntil(30_000) { store.state.value.selectedLanguage == "en" }
        // Chosen, it shows once, beside the selected set, and the languages to choose are gone.
        rule.waitUntil(30_000) { (viewModel.uiState.value as app.license.Config).languages.containsKey(ButtonGroup.SELECTED) }
        rule.onNodeWithText("English").assertExists()
        rule.onNodeWithText("Languages").assertDoesNotExist()
    }

    @Test
    fun theAppBarOpensTheThemeInfoAndRatingDialogsAndTheFaqPage() {
        val viewModel = viewModel()
        var bar: AppBarActionState? = null
        val opened = mutableListOf<Any?>()
        rule.setContent {
            SettingsScreen(
                Modifier, viewModel, { bar = it as AppBarActionState }, { type, _, _ -> opened += type },
                PopBackStackAction(rememberNavController()), DialogNavigationAction({ _, _, _ -> }, 0), currentComposer, 0,
            )
        }
        rule.waitUntil(10_000) { bar != null }
        val entries = bar!!.actionsList.associateBy { it.descriptionId }
        assertEquals(
            listOf(SettingsComposablesKt.settingsInfoRating, SettingsComposablesKt.settingsTitleApp, SettingsComposablesKt.onboardingNotificationBtn,
                SettingsComposablesKt.settingsTitleInfo, SettingsComposablesKt.appInfoFaq),
            bar!!.actionsList.map { it.descriptionId },
        )
        entries.getValue(SettingsComposablesKt.settingsTitleApp).onClick()
        entries.getValue(SettingsComposablesKt.settingsTitleInfo).onClick()
        entries.getValue(SettingsComposablesKt.settingsInfoRating).onClick()
        assertEquals(listOf(DialogsType.SETTINGS_THEME, DialogsType.SETTINGS_INFO, DialogsType.RATING), opened)

        // The FAQ entry opens the flavour's FAQ page, once the screen has its link.
        var page: Intent? = null
        rule.waitUntil(10_000) {
            entries.getValue(SettingsComposablesKt.appInfoFaq).onClick()
            rule.waitForIdle()
            page = shadowOf(context as Application).nextStartedActivity
            page != null
        }
        assertEquals(Intent.ACTION_VIEW, page!!.action)
        assertEquals("https://www.de-boat-standard.example/${Locale.getDefault().language}/faq", page!!.dataString)
    }
}
