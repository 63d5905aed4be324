package app.achievements

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.DialogContent
import app.dialog.ReaderViewModel
import kotlinx.coroutines.launch

@Composable
fun AchievementScreen(
    onDismiss: () -> Unit,
    readerViewModel: ReaderViewModel = viewModel(),
) {
    val scope = rememberCoroutineScope()
    // Every activity result, including a cancelled one, is passed to the view model and then
    // closes the dialog.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        readerViewModel.onActivityResult(result)
        onDismiss()
    }
    DismissibleDialog(
        onDismiss = onDismiss,
        onConfirm = {
            scope.launch {
                // Runs in the composition scope, so the intent is built off the click handler and
                // the launch is dropped if the screen leaves composition first.
                val intent = readerViewModel.createIntent()
                if (intent != null) {
                    launcher.launch(intent)
                } else {
                    // Without an intent there is nothing to launch, so the dialog closes at once
                    // rather than staying open.
                    onDismiss()
                }
            }
        },
    )
}

/**
 * Cancel and OK buttons side by side; both callbacks default to no-ops, so the dialog stays open
 * unless the caller closes it.
 */
@Composable
fun DismissibleDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    val conf = LocalConfiguration.current
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            Row {
                TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
                TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) }
            }
        },
        modifier = modifier.widthIn(max = (conf.screenWidthDp - 80).dp),
        title = { DialogContent.APP_UPDATE_TITLE() },
        text = { DialogContent.APP_UPDATE_DESC() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}
