/*
 * A callback taking a key and an email that launches two separate coroutines in the view model's
 * scope: one observes the session, and one runs the license fetch.
 */
package app.voucher

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.learn.ui.DispatchingLambda
import app.checkout.LicenseFetchRunner
import kotlinx.coroutines.launch

class SignInWithEmailHandler(
    private val vm: NotesViewModel,
    private val ctx: Context,
    private val onSucc: Function0<Unit>,
) : (String, String) -> Unit {

    override fun invoke(key: String, email: String) {
        vm.viewModelScope.launch {
            observeSessionCoroutine(vm)
        }
        // The fetch receives two DispatchingLambda callbacks built with codes 13 and 14, one
        // carrying onSucc and the other the Context. Neither coroutine waits for the other.
        vm.viewModelScope.launch(block = LicenseFetchRunner(vm.config,
            key,
            email,
            DispatchingLambda(vm, 13, key, onSucc),
            DispatchingLambda(vm, 14, key, ctx)))
    }
}
