/*
 * Covers the steps of a redemption as they touch the voucher view model's flows. The start clears
 * the failure and sets the running flag. Success publishes a one-element group list, and refusal
 * publishes a localized message. Both endings clear the running flag last.
 */
package app.voucher

import android.content.Context
import app.model.ErrorResult
import app.model.ErrorType
import app.strings.AppStrings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A redemption starts: the form turns busy and an earlier failure goes. */
internal suspend fun observeSessionCoroutine(vm: NotesViewModel) {
    // The failure is cleared before running is set, so an old failure cannot reappear when running
    // later drops back to false.
    vm.secondaryFlow.emit(null)
    vm.toggleFlow.emit(true)
}

/** The licence server accepted the code: the sheet shows the unlocked [group]. */
class SaveGroupAction(
    private val viewModel: NotesViewModel,
    private val group: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Groups are published before running turns false, so the state goes from busy straight to
        // results without briefly showing the form.
        viewModel.primaryFlow.emit(listOf(group))
        viewModel.toggleFlow.emit(false)
    }
}

/** The licence server refused the code: the sheet says why under the code field. */
class ReportErrorAction(
    private val viewModel: NotesViewModel,
    private val error: ErrorResult,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The when is used as an expression over the enum, so every ErrorType must map to a string
        // here.
        val text = when (error.type) {
            ErrorType.INVALID_LICENCE_KEY -> AppStrings.core_data_voucher_error_invalid
            ErrorType.ALREADY_REDEEMED -> AppStrings.core_data_voucher_error_redeemed
            ErrorType.EXPIRED -> AppStrings.core_data_voucher_error_expired
            ErrorType.INVALID_GROUP -> AppStrings.core_data_voucher_error_group
            ErrorType.UNKNOWN -> AppStrings.core_data_voucher_error_unkown
        }
        // The message is resolved with the passed context, so it uses that context's current
        // locale.
        viewModel.secondaryFlow.emit(context.getString(text))
        viewModel.toggleFlow.emit(false)
    }
}
