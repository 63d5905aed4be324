/*
 * Supplies the content of the main forward button on the onboarding and practice screens. Both
 * versions draw the next icon through NavigationButtonContent at 24 dp. The third argument is true
 * only when the current action is NEXT.
 */
package app.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.AppDrawables
import app.lesson.LessonStrings
import app.model.OnboardingAction
import app.onboarding.ui.OnboardingUiState
import app.onboarding.ui.OnboardingUiStateLoaded
import app.player.ui.NavigationAction
import app.strings.AppStrings
import com.google.android.gms.internal.play_billing.NavigationButtonContent

/**
 * Content of the onboarding main button: "next" while there are more pages, "finish" on the last one.
 */
@Composable
fun OnboardingNextButtonContent(uiState: OnboardingUiState) {
    // This cast throws ClassCastException for any state other than OnboardingUiStateLoaded, so
    // callers may use this only once loading has finished.
    val loaded = uiState as OnboardingUiStateLoaded
    // The when is used as a value and has no else branch. It compiles only while NEXT and FINISH
    // cover every OnboardingAction, so adding a new action needs a branch here.
    val textRes = when (loaded.currentAction()) {
        OnboardingAction.NEXT -> AppStrings.core_data_practice_btn_main_next
        OnboardingAction.FINISH -> AppStrings.core_data_onboarding_btn_main_finish
    }
    // The flag is true on NEXT and false on FINISH, so it follows the same choice as the label.
    NavigationButtonContent(
        AppDrawables.ic_next,
        textRes,
        loaded.currentAction() == OnboardingAction.NEXT,
        Modifier.size(24.dp),
    )
}

/**
 * Content of the practice main button.
 */
@Composable
fun PracticeNextButtonContent(action: NavigationAction) {
    NavigationButtonContent(
        AppDrawables.ic_next,
        LessonStrings.practice_btn_next,
        action == NavigationAction.NEXT,
        Modifier.size(24.dp),
    )
}
