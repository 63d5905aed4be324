package app.voucher

/** What the voucher sheet shows. */
sealed interface VoucherState {
    /** A redemption is running: the form is busy. */
    data object Idle : VoucherState

    /** The form; [message] is a code handed in (by a voucher link) that fills the code field. */
    data class Error(val message: String?) : VoucherState

    /** The form with [text], why the last redemption failed, under the code field. */
    data class Message(val text: String) : VoucherState

    /** The licence groups the redeemed code unlocked. */
    data class Results(val results: List<String>) : VoucherState
}
