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
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.actions.QuizActions
import app.analytics.TrackScreenView
import app.lesson.PracticeScreen
import app.lesson.Loaded
import app.lesson.TestViewModel
import app.lesson.*
import app.util.findActivity
import com.fenrorio.itheory.core.ui.util.DialogsType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Composable
fun QuizScreen(
    modifier: Modifier = Modifier,
    viewModel: TestViewModel = hiltViewModel(),
    navAction: () -> Unit,
    dialogAction: () -> Unit,
    secondDialogAction: () -> Unit,
    onShowSnackbar: suspend (String, String?) -> Boolean,
    timeUpAction: (() -> Unit)? = null,
    timeUpResult: SavedStateHandle? = null,
    onNavigateToResult: (Long) -> Unit = {},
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

    // Finish (the bottom bar's button, or the time-up dialog closed): the quiz is finished and
    // closed, a test's result opens, then the dialog over it (closing pops the top entry, which
    // after the dialog's navigation would be the dialog).
    val finish: () -> Unit = remember {
        {
            coroutineScope.launch {
                val resultId = viewModel.finishQuiz()
                navAction()
                resultId?.let(onNavigateToResult)
                dialogAction()
            }
        }
    }
    // The time-up dialog, once closed, leaves its type's name in this screen's saved state (the
    // dialog route's close); the test is then finished as by its button.
    if (timeUpResult != null) {
        LaunchedEffect(timeUpResult) {
            timeUpResult.getStateFlow<Any?>(DialogsType.TEST_TIME_UP.name, false).first { it != false }
            finish()
        }
    }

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
            finish,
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
            // The countdown's end opens the time-up dialog, or finishes where there is none.
            timeUpAction ?: finish,
        )
    }

    PracticeScreen.showPracticeScreen(modifier, actions, uiState, settings, progress)
}
