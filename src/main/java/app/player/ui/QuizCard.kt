package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.AnswerState
import app.model.ClickAction
import app.player.state.QuestionCallbacks

/**
 * The question card under the name the quiz uses: the key is the category image, the feedback text
 * the copyright line, discuss the bookmark, enabled the zoomable picture and a neutral answer the
 * video's auto play.
 */
@Composable
internal fun QuizCard(
    callbacks: QuestionCallbacks,
    key: String?,
    title: String,
    subtitle: String,
    questionState: AnswerState,
    questionCode: String,
    text: String,
    imageUrl: String,
    videoUrl: String,
    feedbackText: String?,
    discuss: Boolean,
    enabled: Boolean,
    neutralAnswer: Boolean,
    clickAction: ClickAction,
    modifier: Modifier,
    onCategoryImageClicked: (String) -> Unit,
    onImageClicked: () -> Unit,
) = QuestionCard(
    callbacks, key, title, subtitle, questionState, questionCode, text, imageUrl, videoUrl, feedbackText,
    discuss, enabled, neutralAnswer, clickAction, modifier, onCategoryImageClicked, onImageClicked,
)
