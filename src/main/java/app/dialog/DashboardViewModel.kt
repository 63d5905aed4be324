/*
 * Backs the settings info and theme dialogs. loadingFlow is true while the admin field is shown:
 * onEasterEggClicked sets it, and onAdminEnabled stores the chosen admin mode and then clears the
 * flag through ResetLoadingFlagJob. state combines that flag with the admin mode, the dialog links
 * and the app info into an AdminState, and uiState maps each state to what the dialog draws. The
 * theme setters write to the user repository.
 */
package app.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.LinksSource
import app.data.AppInfoRepository
import app.model.DialogLinkType
import app.runtime2.UserDataRepository
import app.theme.DarkThemeConfig
import app.theme.ThemeBrand
import app.ui.SettingsInfoUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DashboardViewModel(
    val userRepository: UserDataRepository,
    appInfoRepository: AppInfoRepository,
    linksSource: LinksSource
) : ViewModel() {
    /**
     * Public and mutable because ResetLoadingFlagJob clears it from outside this class.
     */
    val loadingFlow = MutableStateFlow(false)

    val userAdminState = userRepository.userAdminState

    /** The dialog's hidden tap: shows the admin field. */
    fun onEasterEggClicked() {
        loadingFlow.value = true
    }

    /** Stores the admin mode as [enabled], then hides the admin field again. */
    fun onAdminEnabled(enabled: Boolean) {
        // The write and the flag reset run in order in one coroutine, so the admin field stays
        // shown until logAppAdmin returns.
        viewModelScope.launch { ResetLoadingFlagJob(this@DashboardViewModel, enabled)() }
    }

    val appInfo = appInfoRepository.appInfo

    /**
     * Stays UserFeedsLoading until all four sources have emitted once; upstream collection stops 5
     * seconds after the last collector leaves.
     */
    val state: StateFlow<UserFeedsState> = combine(
        loadingFlow.asStateFlow(),
        userAdminState,
        linksSource.getDialogLinks(
            *DialogLinkType.entries
                .filter { it != DialogLinkType.UNKNOWN && it != DialogLinkType.ADMIN_UNLOCK }
                .toTypedArray()
        ),
        appInfo,
        adminStateFactory,
    )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = UserFeedsLoading,
        )

    private val context = appInfoRepository.context

    /**
     * What the settings info dialog shows: the app's label, id and version, the app info once the
     * admin field is shown, whether the admin mode is on, and the info links.
     */
    val uiState: StateFlow<SettingsInfoUiState> = state
        .map { settingsInfoUiState(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), settingsInfoUiState(UserFeedsLoading))

    /**
     * Loads the app label again for each state; in the loading case the version is empty, the
     * admin flags are false, there is no app info and no links argument is passed.
     */
    private fun settingsInfoUiState(state: UserFeedsState): SettingsInfoUiState {
        val appName = context.applicationInfo.loadLabel(context.packageManager).toString()
        return when (state) {
            is AdminState -> SettingsInfoUiState(
                appName, context.packageName, state.appInfo.versionName,
                state.adminFieldShown, state.appInfo, state.userAdminState, state.dialogLinks,
            )
            UserFeedsLoading -> SettingsInfoUiState(appName, context.packageName, "", false, null, false)
        }
    }

    /** The theme settings dialog's choices, from the user data. */
    val userData = userRepository.userData
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Each of the three setters launches its write in viewModelScope and returns before the write
     * completes.
     */
    fun setThemeBrand(brand: ThemeBrand) {
        viewModelScope.launch { userRepository.setThemeBrand(brand) }
    }

    fun setDarkThemeConfig(config: DarkThemeConfig) {
        viewModelScope.launch { userRepository.setDarkThemeConfig(config) }
    }

    fun setDynamicColorPreference(useDynamicColor: Boolean) {
        viewModelScope.launch { userRepository.setDynamicColorPreference(useDynamicColor) }
    }
}
