/*
 * Renders the onboarding's main button, whose label and click both follow the loaded state's
 * current action: NEXT calls onNextClick and FINISH calls onFinishClick. While loading, the
 * container turns transparent, and the button animates its size as its content changes.
 */
package app.onboarding.ui

import app.dialog.OnboardingNextButtonContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.designsystem.button.IconTextButton
import app.designsystem.icon.AppIcons
import app.model.OnboardingAction
import app.strings.AppStrings

@Composable
internal fun AnimatedVisibilityScope.AnimatedNextButton(
    uiState: OnboardingUiState,
    isLoading: Boolean,
    onNextClick: () -> Unit,
    onFinishClick: () -> Unit,
) {
    // Requires a loaded state: any other OnboardingUiState makes this cast throw.
    val action = (uiState as OnboardingUiStateLoaded).currentAction()
    val nextButtonLabel = stringResource(
        when (action) {
            OnboardingAction.NEXT -> AppStrings.core_data_practice_btn_main_next
            OnboardingAction.FINISH -> AppStrings.core_data_onboarding_btn_main_finish
        }
    )
    val buttonColor =
        if (isLoading) Color.Transparent
        else MaterialTheme.colorScheme.primary
    // Keyed on uiState and both callbacks, so the lambda is rebuilt whenever the state changes and
    // picks up the new action.
    val onClick = remember(uiState, onNextClick, onFinishClick) {
        {
            if (action == OnboardingAction.NEXT) onNextClick() else onFinishClick()
        }
    }

    // Кнопка "Далее"
    IconTextButton(
        icon = AppIcons.Next,
        text = nextButtonLabel,
        onClick = onClick,
        modifier = Modifier.animateContentSize(),
        containerColor = buttonColor,
    ) {
        OnboardingNextButtonContent(uiState)
    }
}
