/*
 * View model for the settings screen. It exposes its repositories to the job classes, a loading
 * flag, the first FAQ entry and a combined uiState. On creation it launches VoucherLoader in
 * viewModelScope to collect the saved voucher value. uiState combines isLoading with the configs,
 * languages and addition-language flows into a Config. It starts as ConfigLoading and keeps its
 * upstream alive for five seconds after the last subscriber leaves.
 */
package app.license

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.ContentRepository
import app.checkout.UserDataSource
import app.config.GetConfigsUseCase
import app.flow2.LicenseLocalSource
import app.language.GetAdditionLanguagesUseCase
import app.language.GetLanguagesUseCase
import app.model.ContentType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SettingsViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    val licenseRepository: LicenseLocalSource,
    getConfigsUseCase: GetConfigsUseCase,
    getLanguagesUseCase: GetLanguagesUseCase,
    getAdditionLanguagesUseCase: GetAdditionLanguagesUseCase,
    faqRepository: ContentRepository,
    configRepository: UserDataSource,
    languageRepository: UserDataSource,
    additionRepository: UserDataSource
) : ViewModel() {

    val configRepository = configRepository
    val languageRepository = languageRepository
    val additionRepository = additionRepository
    /**
     * This is the first flow passed to combine, so its value becomes Config.licenseInput, and true
     * here makes isLicensed() return true.
     */
    val isLoading = MutableStateFlow(false)

    init { viewModelScope.launch { VoucherLoader(savedStateHandle, this@SettingsViewModel)(this) } }

    val faq = faqRepository.getContent(ContentType.FAQ).map { it.firstOrNull() }

    val uiState = combine(
        flow = isLoading,
        flow2 = getConfigsUseCase(),
        flow3 = getLanguagesUseCase(),
        flow4 = getAdditionLanguagesUseCase(),
        transform = ::Config
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ConfigLoading)
}
