package app.ui2

import androidx.compose.runtime.Composable
import app.voucher.voucherBottomSheet

@Composable
fun ConfirmDialog(onClose: () -> Unit, onSuccess: () -> Unit, showDialog: Boolean) {
    // Leaves voucherBottomSheet's modifier and view model to their defaults.
    voucherBottomSheet(onClose, onSuccess, showDialog)
}
