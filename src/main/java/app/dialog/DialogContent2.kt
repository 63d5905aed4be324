/*
 * Draws one of two parts of an info dialog from an InfoDialogUiState, chosen by kind. Kind 0 draws
 * a header row: the achievement image, when one is set, beside a fixed title. Any other kind draws
 * a divider and a scrolling body that shows either a loading text or the achievement icon with its
 * labels, and then records a screen view.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.achievements.AchievementIconWithLabel
import app.designsystem.DynamicAsyncImage
import app.strings.R
import app.learn.cards.Dimens
import app.analytics.TrackScreenView as TrackScreenViewEvent

class DialogContent2(private val state: InfoDialogUiState, private val kind: Int) {
    @Composable
    operator fun invoke() {
        // Non-zero kinds return early, so the header row below is drawn only for kind 0.
        if (kind != 0) {
            HorizontalDivider()
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                when (state) {
                    Loading -> Text(
                        text = stringResource(R.string.core_data_settings_loading),
                        modifier = Modifier.padding(vertical = 16.dp),
                    )
                    is SuccessState -> {
                        val title = state.title
                        val subtitle = state.subtitle
                        // The icon and label appear only when both resource ids are set; otherwise
                        // the body stays empty.
                        if (title != null && subtitle != null) {
                            AchievementIconWithLabel(title, subtitle)
                        }
                    }
                }
            }
            // Runs for every non-zero kind, whatever the state.
            TrackScreenViewEvent("Settings Info Dialog", null)
            return
        }
        Row {
            if (state is SuccessState) {
                val image = state.image
                if (image != null) {
                    DynamicAsyncImage(image, stringResource(state.title!!))
                }
            }
            // The fixed title is drawn in every state, including Loading.
            Text(
                text = stringResource(R.string.core_data_dialog_achievement_title),
                modifier = Modifier.padding(start = Dimens.SpacingMedium),
                style = MaterialTheme.typography.headlineMedium,
            )
        }
    }
}
