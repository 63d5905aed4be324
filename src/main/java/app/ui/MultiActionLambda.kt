/*
 * Packs many UI callbacks into one Function0 class that holds three captured values and a kind
 * number; invoke casts aArg, fArg and tArg to what the chosen kind expects and runs that action.
 * Kinds 2, 4, 8 and 9 only launch suspend work in the CoroutineScope held as aArg, so invoke
 * returns before that work ends. Kind 11 and every other unlisted number fall to the last branch,
 * which passes the text field's text and the string state's value to aArg.
 */
package app.ui

import android.content.Context
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Shared no-argument action; kind selects which captured action runs.
@OptIn(ExperimentalMaterial3Api::class)
internal class MultiActionLambda(
    val aArg: Any?,
    val kind: Int,
    val fArg: Any?,
    val tArg: Any?
) : Function0<Unit> {

    /**
     * Maps onActiveChanged to aArg, onSearchQueryChanged to fArg and focusRequester to tArg under
     * kind 1.
     */
    constructor(
        onSearchQueryChanged: (String) -> Unit,
        onActiveChanged: (Boolean) -> Unit,
        focusRequester: FocusRequester
    ) : this(onActiveChanged, 1, onSearchQueryChanged, focusRequester)

    override fun invoke() {
        when (kind) {
            // The keyboard is hidden inside also, so this happens before fArg receives the text; a
            // null controller just skips hiding.
            0 -> {
                (fArg as (String) -> Unit)((tArg as String).also {
                    (aArg as SoftwareKeyboardController?)?.hide()
                })
            }
            // Clears the query first, then marks the bar active and requests focus, in that order.
            1 -> (fArg as (String) -> Unit)("").also {
                (aArg as (Boolean) -> Unit)(true)
                (tArg as FocusRequester).requestFocus()
            }
            2 -> {
                val navigator = fArg as AppNavigator
                val context = tArg as Context
                (aArg as CoroutineScope).launch { showErrorTitle(navigator, context) }
            }
            // Branches on the enum ordinal: 0 runs fArg, 1 runs tArg, and any further ordinal
            // throws.
            3 -> when ((aArg as OnboardingUiStateLoaded).currentAction().ordinal) {
                0 -> (fArg as () -> Unit)()
                1 -> (tArg as () -> Unit)()
                else -> throw NoWhenBranchMatchedException()
            }
            4 -> {
                val onShowSnackbar = fArg as (String, String, String) -> Unit
                val context = tArg as Context
                (aArg as CoroutineScope).launch { showSnackbar(onShowSnackbar, context) }
            }
            // Resets both long states to 0 and the flag to false.
            5 -> {
                (aArg as MutableLongState).longValue = 0L
                (fArg as MutableLongState).longValue = 0L
                (tArg as MutableState<Boolean>).value = false
            }
            6 -> {
                val callbacks = tArg as ClearCallback
                // NEXT runs fArg and then onNextClick; any other action runs only onButtonClick.
                if (aArg as NavigationAction == NavigationAction.NEXT) {
                    (fArg as () -> Unit)()
                    callbacks.onNextClick()
                } else {
                    callbacks.onButtonClick()
                }
            }
            // Sets aArg to 1, fArg to 0 and the offset back to the origin.
            7 -> {
                (aArg as MutableFloatState).floatValue = 1F
                (fArg as MutableFloatState).floatValue = 0F
                (tArg as MutableState<Offset>).value = Offset(0F, 0F)
            }
            8 -> {
                val resultViewModel = fArg as ResultViewModel
                val popBackStack = tArg as PopBackStackReference
                (aArg as CoroutineScope).launch { saveResults(resultViewModel, popBackStack) }
            }
            9 -> {
                val sheetState = fArg as SheetState
                val state = tArg as MutableState<Boolean>
                (aArg as CoroutineScope).launch { hideBottomSheet(sheetState, state) }
            }
            // The flag is cleared before the selection is read, so it is cleared even when no date
            // is chosen and fArg is never called.
            10 -> {
                (aArg as MutableState<Boolean>).value = false
                val selectedDateMillis = (tArg as DatePickerState).selectedDateMillis
                if (selectedDateMillis != null) {
                    (fArg as (Long) -> Unit)(selectedDateMillis)
                }
            }
            else -> (aArg as (String, String) -> Unit)((fArg as MutableState<TextFieldValue>).value.text, (tArg as MutableState<String>).value)
        }
    }
}
