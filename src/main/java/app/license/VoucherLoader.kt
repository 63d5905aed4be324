package app.license

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class VoucherLoader(
    private val savedStateHandle: SavedStateHandle,
    private val viewModel: SettingsViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Emits loading true once a "voucher" value other than the link's unfilled placeholder sits
        // in the saved state (SettingsNavigationCoroutine); a null voucher emits nothing.
        savedStateHandle.getStateFlow("voucher", null as String?)
            .collectLatest(SettingsNavigationCoroutine(viewModel, null) as suspend (String?) -> Unit)
    }
}
