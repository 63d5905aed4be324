package app.ui2

import androidx.compose.runtime.Composable
import app.voucher.voucherBottomSheet

@Composable
fun showConfirmDialog(onClose: () -> Unit, onSuccess: () -> Unit, showDialog: Boolean) {
    // Passes null for both trailing voucherBottomSheet arguments.
    voucherBottomSheet(onClose, onSuccess, showDialog, null, null)
}
