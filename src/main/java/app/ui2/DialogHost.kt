/*
 * Picks the dialog to show from the onboarding view model's UI state and reports every close or
 * result back to the caller, together with the current dialog type. Two callbacks are built: one
 * that always passes null, and one that forwards a value from the dialog. For NONE, no dialog is
 * drawn and the caller is notified directly during composition. That call repeats on every
 * recomposition while the type stays NONE.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.achievements.AchievementDialog
import app.achievements.AchievementScreen
import app.achievements.InfoDialog
import app.achievements.NoConnectionDialog
import app.achievements.ProtectionDialog
import app.achievements.RatingDialog
import app.achievements.SettingsInfoDialog
import app.achievements.SettingsThemeDialog
import app.achievements.SimpleDialog
import app.achievements.TestTimeUpDialog
import app.achievements.ViewModelDialog
import app.onboarding.OnboardingViewModel
import app.questions.LocalQuestionMapper
import com.fenrorio.itheory.core.ui.util.DialogsType

@Composable
fun showDialog(
    onDismiss: (DialogsType, Any?) -> Unit,
    viewModel: OnboardingViewModel = hiltViewModel()
) {
    val state = LocalQuestionMapper.collectAsState(viewModel.uiState)
    // remember, keyed on onDismiss and the state holder, keeps the lambdas stable across
    // recompositions. The type is read from state.value when a lambda is called, so it reports the
    // dialog showing at that moment.
    val dismiss = remember(onDismiss, state) { { onDismiss(state.value.type, null) } }
    val onResult = remember(onDismiss, state) { { visit: Any? -> onDismiss(state.value.type, visit) } }
    when (state.value.type) {
        DialogsType.SETTINGS_INFO -> SettingsInfoDialog(dismiss)
        DialogsType.NONE -> onDismiss(state.value.type, null)
        DialogsType.SETTINGS_THEME -> SettingsThemeDialog(dismiss, null)
        DialogsType.ACHIEVEMENT -> AchievementDialog(dismiss)
        DialogsType.TEST_TIME_UP -> TestTimeUpDialog(dismiss)
        DialogsType.PRACTICE_HELP -> SimpleDialog(dismiss)
        // Dialogs that return something get onResult, and the rest get dismiss; for example, a
        // rating dialog calling onResult(x) produces onDismiss(RATING, x).
        DialogsType.DELETE_TEST -> InfoDialog(onResult)
        DialogsType.RATING -> RatingDialog(onResult)
        DialogsType.CONTEST -> ViewModelDialog(onResult)
        DialogsType.APPUPDATE -> AchievementScreen(dismiss)
        DialogsType.PROTECTION -> ProtectionDialog(dismiss)
        DialogsType.NO_CONNECTION -> NoConnectionDialog(dismiss)
    }
}
