/*
 * Shows a dialog whose title and body come from the feed view model's state. AchievementDialog
 * collects that state and hands it to AchievementDialogContent, which builds an alert dialog with
 * a single OK button; both OK and a tap outside call onDismiss. AchievementIconWithLabel emits a
 * subtitle and a text, both read from string resources.
 */
package app.achievements

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.DialogContent2
import app.dialog.InfoDialogUiState
import app.dialog.FeedViewModel
import app.ui2.SubtitleText

@Composable
fun AchievementDialog(
    onDismiss: () -> Unit,
    feedViewModel: FeedViewModel = viewModel()
) {
    // Collection stops while the lifecycle is below started, so the dialog recomposes only with
    // state emitted while it can be seen.
    val achievementUiState by feedViewModel.state.collectAsStateWithLifecycle()
    AchievementDialogContent(achievementUiState, onDismiss)
}

@Composable
fun AchievementDialogContent(
    achievementUiState: InfoDialogUiState,
    onDismiss: () -> Unit,
) {
    // The platform default width is turned off below, so this cap is the only width limit: on a
    // 400dp-wide screen the dialog is at most 320dp wide.
    val conf = LocalConfiguration.current
    // DialogContent2 is built twice from the same state, with 0 for the title slot and 1 for the
    // body, and each result is then invoked as a composable.
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
        },
        modifier = Modifier.widthIn(max = (conf.screenWidthDp - 80).dp),
        title = { DialogContent2(achievementUiState, 0)() },
        text = { DialogContent2(achievementUiState, 1)() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}

@Composable
fun AchievementIconWithLabel(
    @StringRes iconRes: Int,
    @StringRes labelRes: Int
) {
    // Both texts are emitted with no container, so the caller's layout decides how they are
    // arranged.
    SubtitleText(stringResource(iconRes))
    Text(stringResource(labelRes))
}
