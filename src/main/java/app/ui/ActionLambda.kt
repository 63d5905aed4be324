/*
 * Packs several UI callbacks into one Function0 class: the constructor stores two captured values
 * and a kind number, and invoke casts aArg and fArg to the types that kind expects and runs its
 * action. Each kind therefore needs arguments of exactly those types, or invoke fails on a cast;
 * kind 8 and any number not listed fall to the last branch.
 */
package app.ui

import android.app.Activity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Shared no-argument action; kind selects which captured action runs.
internal class ActionLambda(
    val aArg: Any?,
    val kind: Int,
    val fArg: Any?
) : Function0<Unit> {

    /**
     * Stores the callback as aArg and the state as fArg under kind 1.
     */
    constructor(selectionState: SelectionState, onCategorySelected: (Int?) -> Unit) : this(onCategorySelected, 1, selectionState)

    override fun invoke() {
        when (kind) {
            0 -> (aArg as (Int?) -> Unit)(fArg as Int?)
            // Clears the selection by passing null, but only while the state reports it is
            // selected.
            1 -> if (isSelected(fArg as SelectionState)) (aArg as (Int?) -> Unit)(null)
            2 -> (aArg as (Any?, Any?) -> Unit)((fArg as MutableState<CustomDialogsArgs>).value.dialogKey, null)
            3 -> if (!(aArg as MutableState<Boolean>).value) (fArg as () -> Unit)()
            4 -> (aArg as (Float) -> Unit)((fArg as MutableFloatState).floatValue)
            5 -> {
                val popBackStack = fArg as PopBackStackReference
                val viewModel = aArg as OnboardingViewModel
                // Steps back one position, so 3 becomes 2; from 0 the new value is -1, which is
                // still sent to updatePosition in a launched coroutine while the back stack is
                // popped at once.
                val position = viewModel.state.positionState.value.toInt() - 1
                viewModel.viewModelScope.launch { viewModel.updatePosition(position) }
                if (position < 0) popBackStack.invoke()
            }
            6 -> (aArg as (Any?) -> Unit)((fArg as OnboardingUiStateLoaded).currentPermission())
            7 -> {
                // A null activity skips the launch entirely.
                val activity = aArg as Activity?
                if (activity != null) {
                    val viewModel = fArg as TestViewModel
                    viewModel.viewModelScope.launch { run(viewModel, activity) }
                }
            }
            else -> (aArg as ClearCallback).onQuestionClick(fArg as QuestionHl)
        }
    }
}
