package app.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.LinksSource
import app.data.AppInfoRepository
import app.model.DialogLinkType
import app.runtime2.UserDataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DashboardViewModel(
    val userRepository: UserDataRepository,
    appInfoRepository: AppInfoRepository,
    linksSource: LinksSource
) : ViewModel() {
    /**
     * ResetLoadingFlagJob sets this back to false.
     */
    val loadingFlow = MutableStateFlow(false)

    val userAdminState = userRepository.userAdminState

    /** The dialog's hidden tap: shows the admin field. */
    fun onEasterEggClicked() {
        loadingFlow.value = true
    }

    /** Stores the admin mode as [enabled], then hides the admin field again. */
    fun onAdminEnabled(enabled: Boolean) {
        viewModelScope.launch { ResetLoadingFlagJob(this@DashboardViewModel, enabled)() }
    }

    val appInfo = appInfoRepository.appInfo

    /**
     * combine emits only after all four flows have emitted. Until then the state is
     * UserFeedsLoading.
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
}
