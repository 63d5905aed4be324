/*
 * Gives short names to types from other packages and supplies the small steps that the action
 * kinds run. These steps check a selection, show an error dialog, show a no-connection message,
 * leave the result screen and hide a bottom sheet. Each step passes its arguments to one call, or
 * a short sequence of calls, and returns that result.
 */
package app.ui

import android.app.Activity
import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.learn.ui2.ShowErrorTitleSuspend
import app.lesson.learnMode
import app.strings.R
import kotlinx.coroutines.coroutineScope

// The app's classes and steps under the names app.ui.MultiActionLambda's and ActionLambda's kinds use.

typealias AppNavigator = app.navigation2.AppNavigator
typealias OnboardingUiStateLoaded = app.onboarding.ui.OnboardingUiStateLoaded
typealias NavigationAction = app.player.ui.NavigationAction
typealias ResultViewModel = result.ResultViewModel
/**
 * Internal, so the alias is visible only within this module.
 */
internal typealias PopBackStackReference = app.navigation2.PopBackStackReference
typealias OnboardingViewModel = app.onboarding.ui.OnboardingViewModel
typealias TestViewModel = app.lesson.TestViewModel
typealias QuestionHl = app.model.QuestionHl
/**
 * The alias lets isSelected compare against SELECTED without the full package name.
 */
typealias SelectionState = app.model.SelectionState

/** Whether an item's state is the selected one. */
internal fun isSelected(state: SelectionState) = state == SelectionState.SELECTED

/** The arguments of a custom dialog: the key its route opens it by. */
data class CustomDialogsArgs(val dialogKey: String)

/** The onboarding's saved state (its page position), which the view model holds itself. */
internal val OnboardingViewModel.state: OnboardingViewModel get() = this

/** The practice's learn step with the activity (ActionLambda kind 7): the ad repository's turn. */
internal suspend fun run(viewModel: TestViewModel, activity: Activity) = viewModel.learnMode(activity)

/** The practice's button and question callbacks. */
interface ClearCallback {
    // The practice's next button calls this.
    fun onNextClick()

    // The practice's main button calls this; the question taps go to onQuestionClick.
    fun onButtonClick()

    // Receives the tapped question itself, so an implementation needs no lookup by position.
    fun onQuestionClick(question: QuestionHl)
}

/** The dialog with the practice's error title (kind 2). */
internal suspend fun showErrorTitle(navigator: AppNavigator, context: Context) =
    coroutineScope { ShowErrorTitleSuspend(navigator, context).invoke(this) }

/** The "no connection" message: its title, its text and its dismiss button's label (kind 4). */
internal fun showSnackbar(onShowSnackbar: (String, String, String) -> Unit, context: Context) =
    onShowSnackbar(
        context.getString(R.string.core_data_not_connected_title),
        context.getString(R.string.core_data_not_connected_msg),
        context.getString(R.string.core_data_settings_dismiss_dialog_button_text),
    )

/**
 * Leaves the result screen (kind 8): the test's results were stored when the practice finished it
 * (`TestViewModel.saveResults`), so only the back stack is popped.
 */
internal fun saveResults(viewModel: ResultViewModel, popBackStack: PopBackStackReference) = popBackStack()

/** Hides the bottom sheet, then marks it closed (kind 9). */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideBottomSheet(sheetState: SheetState, state: MutableState<Boolean>) {
    // hide() suspends until the sheet has finished hiding. If the coroutine is cancelled first,
    // hide throws and the flag below stays true.
    sheetState.hide()
    // The flag is cleared only after the sheet is hidden, so the sheet stays in the composition
    // while it animates out.
    state.value = false
}
