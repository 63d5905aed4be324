/*
 * Three flows hold the redeemed groups, the failure text and a running flag. The redemption
 * actions write them, and they are combined with the saved voucher argument into one VoucherState.
 * redeem hands the work to SignInWithEmailHandler. onVisible and onKeyInputChanged reset the flows
 * through launched coroutines. The combined state is shared eagerly in viewModelScope, so it is
 * computed before any collector arrives and starts as the empty form.
 */
package app.voucher

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.FirebaseEventLogger
import app.flow2.QuestionDao
import app.purchase.ConfigRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The voucher sheet's view model: redeems a voucher or licence key at the licence server and
 * shows what came back.
 */
class NotesViewModel(
    savedStateHandle: SavedStateHandle,
    val config: ConfigRepository,
    val contentRepository: QuestionDao,
    val tracker: FirebaseEventLogger,
) : ViewModel() {
    /** The licence groups of the last redemption, null while none succeeded. */
    val primaryFlow = MutableStateFlow<List<String>?>(null)

    /** Why the last redemption failed, null while nothing failed. */
    val secondaryFlow = MutableStateFlow<String?>(null)

    /** True while a redemption runs. */
    val toggleFlow = MutableStateFlow(false)

    /** The failure text under the name the key input handler reads it. */
    val selectedNote: StateFlow<String?> get() = secondaryFlow

    /**
     * A running redemption wins, then a failure, then the redeemed groups; with none of these
     * the form shows, filled with the voucher the route was opened with.
     */
    val state: StateFlow<VoucherState> = combine(
        toggleFlow,
        primaryFlow,
        secondaryFlow,
        savedStateHandle.getStateFlow("voucher", null as String?),
    ) { running, groups, failure, voucher ->
        when {
            // Checked first, so a stale failure or earlier groups never show while a new
            // redemption runs. This case maps to Idle, the busy form.
            running -> VoucherState.Idle
            // A failure outranks groups; for example, groups [A] together with failure "x" yields
            // Message("x").
            failure != null -> VoucherState.Message(failure)
            // Null and an empty list both fall back to the form. An empty voucher argument becomes
            // null, so the code field starts blank.
            groups.isNullOrEmpty() -> VoucherState.Error(voucher?.takeIf { it.isNotEmpty() })
            else -> VoucherState.Results(groups)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, VoucherState.Error(null))

    /** Each time the sheet shows, it starts from an empty form. */
    fun onVisible() {
        // Launched in viewModelScope, so the reset completes after this call returns and is
        // cancelled if the view model is cleared.
        viewModelScope.launch { EmitViewModelFlowsCoroutine(this@NotesViewModel) }
    }

    /**
     * Redeems [code] at the licence server: the form turns busy, then the unlocked group shows and
     * [onSuccess] runs, or the failure shows under the code field; either way the redemption is
     * logged (app.voucher.SignInWithEmailHandler).
     */
    fun redeem(code: String, email: String, context: Context, onSuccess: () -> Unit) = SignInWithEmailHandler(this, context, onSuccess)(code, email)

    /** Typing clears a failure shown under the code field. */
    fun onKeyInputChanged(text: String) {
        // Only acts while a failure is shown, so ordinary typing launches no coroutine.
        if (selectedNote.value != null) {
            viewModelScope.launch { EmitViewModelFlowCoroutine(this@NotesViewModel) }
        }
    }
}

/** The voucher view model under the name the redemption callbacks use. */
typealias VoucherViewModel = NotesViewModel
