package app.license

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class VoucherLoader(
    private val savedStateHandle: SavedStateHandle,
    private val viewModel: SettingsViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Emits loading true once a non-null "voucher" value sits in the saved state; a null
        // voucher emits nothing.
        savedStateHandle.getStateFlow("voucher", null as String?)
            .collectLatest { logicVoucher ->
                if (logicVoucher != null) viewModel.isLoading.emit(true)
            }
    }
}
