/*
 * Lays out the onboarding screen as a Surface holding a column. A segmented progress bar sits on
 * top, and only a Success state shows it. Below it is a scaffold with the top bar, which receives
 * the skip callback, and the body, which receives the next, finish and page-change callbacks.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.designsystem.progress.SegmentedProgressBar
import app.designsystem.scaffold.AppScaffold

@Composable
internal fun OnboardingContent(
    modifier: Modifier = Modifier,
    uiState: OnboardingUiState,
    onNextClick: () -> Unit,
    onSkipClick: () -> Unit,
    onFinishClick: () -> Unit,
    onPageChanged: (Int) -> Unit,
    onPermissionResult: (Boolean) -> Unit,
) {

    Surface(
        modifier = modifier
    ) {
        Column {
            // Other states, such as Loading, render the scaffold alone, with no progress bar above
            // it.
            if (uiState is OnboardingUiState.Success) {
                // Progress of the current page; the size is kept at least 1 to avoid division by zero
                val progress = (uiState.currentPosition + 1) / uiState.pages.size.toFloat().coerceAtLeast(1F)
                // Only the first segment carries progress, and the other four stay at 0 over the
                // inversePrimary track. For example, on page 2 of 4 the first segment is (1 + 1) /
                // 4 = 0.5.
                SegmentedProgressBar(
                    arrayOf(progress, 0F, 0F, 0F, 0F),
                    arrayOf(
                        MaterialTheme.colorScheme.onPrimaryContainer,
                        MaterialTheme.colorScheme.inversePrimary,
                        MaterialTheme.colorScheme.inversePrimary,
                        MaterialTheme.colorScheme.inversePrimary,
                        MaterialTheme.colorScheme.inversePrimary,
                        MaterialTheme.colorScheme.inversePrimary,
                    ),
                    Modifier.fillMaxWidth(),
                    MaterialTheme.colorScheme.inversePrimary,
                )
            }
            // The transparent container lets the Surface colour show through behind the top bar
            // and body.
            AppScaffold(
                topBar = { OnboardingTopBar(onSkipClick, uiState) },
                content = { OnboardingBody(uiState, onNextClick, onFinishClick, onPageChanged) },
                containerColor = Color.Transparent,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
    }
}
