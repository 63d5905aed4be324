package app.achievements

import android.app.Activity
import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.actions.QuizActions
import app.analytics.TrackScreenView
import app.lesson.PracticeScreen
import app.lesson.Loaded
import app.lesson.TestViewModel
import app.lesson.*
import app.util.findActivity
import kotlinx.coroutines.launch

@Composable
fun QuizScreen(
    modifier: Modifier = Modifier,
    viewModel: TestViewModel = hiltViewModel(),
    navAction: () -> Unit,
    dialogAction: () -> Unit,
    secondDialogAction: () -> Unit,
    onShowSnackbar: suspend (String, String?) -> Boolean
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val settings by viewModel.settings.collectAsStateWithLifecycle()
    val progress by viewModel.progress.collectAsStateWithLifecycle()

    val getFavoriteQuestionState = viewModel::getFavoriteQuestionState
    // Rebuilt whenever uiState changes, so the callback always hands the view model the state
    // shown at the time of the tap.
    val onAnswerSelected = remember(uiState) {
        { questionCode: String -> viewModel.onAnswerSelected(uiState, questionCode) }
    }
    // Rebuilt on uiState changes for the same reason as onAnswerSelected.
    val onQuestionSkipped = remember(uiState) {
        { questionCode: String -> viewModel.onQuestionSkipped(uiState, questionCode) }
    }
    val isReferrerAppInstalled = viewModel::isReferrerAppInstalled

    if ((uiState as? Loaded)?.finished == true) {
        // Runs once each time the state becomes Finished, not on every recomposition while it
        // stays Finished.
        LaunchedEffect(Unit) {
            viewModel.saveResult()
        }
        DisposableEffect(Unit) {
            // Resets the quiz when this branch leaves composition, either because the state stops
            // being Finished or because the screen is left.
            onDispose { viewModel.resetQuiz() }
        }
    }

    val activity: Activity? = LocalContext.findActivity()
    // Fall back to the plain context when no activity is reachable.
    val context: Context = activity ?: LocalContext.current
    val primaryColor = MaterialTheme.colorScheme.primary.toArgb()
    val coroutineScope = rememberCoroutineScope()

    TrackScreenView("Practice", null)

    // Remembered without keys, so every lambda keeps the context, activity, primaryColor and scope
    // from the first composition.
    val actions = remember {
        QuizActions(
            { navAction() },
            viewModel::onFavoriteClick,
            { questionId: String -> viewModel.shareQuestion(context, questionId, primaryColor) },
            { url: String ->
                coroutineScope.launch { viewModel.openExplanation(context, url, primaryColor) }
            },
            {
                coroutineScope.launch {
                    // The quiz is finished and closed before the dialog opens over the screen
                    // beneath (closing pops the top entry, which after it would be the dialog).
                    viewModel.finishQuiz()
                    navAction()
                    dialogAction()
                }
            },
            viewModel::onPositionChanged,
            viewModel::correctQuestion,
            { questionId: String ->
                coroutineScope.launch {
                    // The snackbar waits for the report's message; leaving the screen cancels this
                    // scope and drops it.
                    val message = viewModel.reportQuestion(questionId, context)
                    onShowSnackbar(message, null)
                }
            },
            viewModel::onCheckedChange,
            getFavoriteQuestionState,
            onAnswerSelected,
            onQuestionSkipped,
            isReferrerAppInstalled,
            viewModel::toggleAdditionalLanguage,
            viewModel::onAdminClick,
            secondDialogAction,
            { viewModel.openReferrerApp(activity) },
        )
    }

    PracticeScreen.showPracticeScreen(modifier, actions, uiState, settings, progress)
}
