/*
 * Defines the app's alert dialogs, each capped at the screen width less 80dp with the platform
 * default width turned off. AchievementScreen wraps DismissibleDialog. Its OK asks ReaderViewModel
 * for an intent in a coroutine and starts it for a result, hands that result back to the view
 * model, and then dismisses. Without an intent it dismisses at once. ContentDialog backs four
 * one-button information dialogs. InfoDialog, RatingDialog and ViewModelDialog each report an
 * answer through onResult, with false or null for cancel and dismiss.
 */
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dialog.ContestDialogButtons
import app.dialog.ContestDialogText
import app.dialog.RatingDialogText
import app.dialog.RatingViewModel
import app.dialog.TopicViewModel
import app.dialog.launchContestMailSet
import app.dialog.launchRatingDialogShown
import app.dialog.launchRatingSubmit

@Composable
fun AchievementScreen(
    onDismiss: () -> Unit,
    readerViewModel: ReaderViewModel = hiltViewModel(),
) {
    // The scope belongs to this composition, so work launched from OK is cancelled if the dialog
    // leaves it.
    val scope = rememberCoroutineScope()
    // The callback forwards the result to the view model, whether OK or cancelled, before closing,
    // so the dialog stays up while the launched activity runs.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        readerViewModel.onActivityResult(result)
        onDismiss()
    }
    DismissibleDialog(
        onDismiss = onDismiss,
        onConfirm = {
            scope.launch {
                val intent = readerViewModel.createIntent()
                // A null intent means there is nothing to launch, so the dialog closes right away
                // rather than waiting for a result callback that would never come.
                if (intent != null) {
                    launcher.launch(intent)
                } else {
                    onDismiss()
                }
            }
        },
    )
}

/**
 * Cancel and dismissing both call onDismiss, but OK calls only onConfirm, so closing after a
 * confirm is the caller's job. The caller's modifier is kept, and the width cap is added after it.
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

/**
 * A dialog of the dialog route: a title and a body from [DialogContent], and an OK button that
 * closes it, as wide as the screen less 80dp.
 */
@Composable
private fun ContentDialog(title: DialogContent, text: DialogContent, onDismiss: () -> Unit) {
    val conf = LocalConfiguration.current
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
        },
        modifier = Modifier.widthIn(max = (conf.screenWidthDp - 80).dp),
        title = { title() },
        text = { text() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}

/** The test's time is up. */
@Composable
fun TestTimeUpDialog(onDismiss: () -> Unit) =
    ContentDialog(DialogContent.TIME_UP_TITLE, DialogContent.TIME_UP_DIALOG, onDismiss)

/** The practice help: how answers are marked. */
@Composable
fun SimpleDialog(onDismiss: () -> Unit) =
    ContentDialog(DialogContent.PRACTICE_HELP_TITLE, DialogContent.PRACTICE_HELP_DIALOG, onDismiss)

/** No connection to the server. */
@Composable
fun NoConnectionDialog(onDismiss: () -> Unit) =
    ContentDialog(DialogContent.NOT_CONNECTED_TITLE, DialogContent.NO_CONNECTION_DIALOG, onDismiss)

/** The device protection check failed. */
@Composable
fun ProtectionDialog(onDismiss: () -> Unit) =
    ContentDialog(DialogContent.LICENSE_ERROR_TITLE, DialogContent.PROTECTION_DIALOG, onDismiss)

/**
 * Asks whether to delete the test history: OK answers true, Cancel and dismissing answer false.
 */
@Composable
fun InfoDialog(onResult: (Any?) -> Unit) {
    val conf = LocalConfiguration.current
    AlertDialog(
        onDismissRequest = { onResult(false) },
        confirmButton = {
            Row {
                // Cancel answers false just as dismissing does, so callers see the same answer for
                // both; only OK answers true.
                TextButton(onClick = { onResult(false) }) { Text(stringResource(android.R.string.cancel)) }
                TextButton(onClick = { onResult(true) }) { Text(stringResource(android.R.string.ok)) }
            }
        },
        modifier = Modifier.widthIn(max = (conf.screenWidthDp - 80).dp),
        title = { DialogContent.DELETE_TEST_TITLE() },
        text = { DialogContent.DELETE_TEST_DIALOG() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}

/**
 * Asks for a rating with five stars. OK submits it (opening the store page first for a good
 * rating not given before) and answers the rating once stored; Cancel and dismissing answer null.
 * Each showing is counted.
 */
@Composable
fun RatingDialog(onResult: (Any?) -> Unit, viewModel: RatingViewModel = hiltViewModel()) {
    val conf = LocalConfiguration.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts at 0 stars and is changed through RatingDialogText. Because it is remembered, it
    // survives recomposition but not leaving the composition.
    val rating = remember { mutableFloatStateOf(0f) }
    // Keyed on Unit, so a showing is counted once each time the dialog enters the composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { viewModel.launchRatingDialogShown() }
    AlertDialog(
        onDismissRequest = { onResult(null) },
        confirmButton = {
            Row {
                TextButton(onClick = { onResult(null) }) { Text(stringResource(android.R.string.cancel)) }
                // The rating is read once when OK is clicked, so the answered value is the one
                // submitted even if the stars change later. onResult runs only after the submit
                // job completes, and the dialog stays open until then.
                TextButton(onClick = {
                    val value = rating.floatValue
                    scope.launchRatingSubmit(viewModel, value, context).invokeOnCompletion { onResult(value) }
                }) { Text(stringResource(android.R.string.ok)) }
            }
        },
        modifier = Modifier.widthIn(max = (conf.screenWidthDp - 80).dp),
        title = { DialogContent.RATING_DIALOG_TITLE() },
        text = { RatingDialogText(rating) },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}

/**
 * The contest dialog: the mail field starts with the stored contest mail; send stores the typed
 * mail and answers it, cancel and dismissing answer null.
 */
@Composable
fun ViewModelDialog(onResult: (Any?) -> Unit, viewModel: TopicViewModel = hiltViewModel()) {
    val conf = LocalConfiguration.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val storedMail by viewModel.ratingState.collectAsStateWithLifecycle()
    // Keyed on the stored mail, so each new value from the view model replaces whatever has been
    // typed. Until then, edits from ContestDialogText live only in this state.
    var mail by remember(storedMail) { mutableStateOf(storedMail) }
    AlertDialog(
        onDismissRequest = { onResult(null) },
        confirmButton = {
            ContestDialogButtons(
                onResult = { sent ->
                    if (sent == null) onResult(null)
                    else scope.launchContestMailSet(context, viewModel, sent) { onResult(it) }
                },
                mail = mail,
            )
        },
        modifier = Modifier.widthIn(max = (conf.screenWidthDp - 80).dp),
        title = { DialogContent.CONTEST_TITLE() },
        text = { ContestDialogText(mail) { mail = it } },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    )
}
