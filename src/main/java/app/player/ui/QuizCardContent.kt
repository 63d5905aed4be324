/*
 * Forwards every argument by name to QuizCard unchanged; nothing is remembered, derived or checked
 * here, so a new QuizCard parameter must be added to this signature as well.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.card.QuestionCallbacks
import app.model.AnswerState
import app.model.ClickAction

@Composable
internal fun QuizCardContent(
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
) {
    // Here key is the only nullable data value passed through, while imageUrl and videoUrl cannot
    // be null at this level.
    QuizCard(
        callbacks = callbacks,
        key = key,
        title = title,
        subtitle = subtitle,
        questionState = questionState,
        questionCode = questionCode,
        text = text,
        imageUrl = imageUrl,
        videoUrl = videoUrl,
        feedbackText = feedbackText,
        discuss = discuss,
        enabled = enabled,
        neutralAnswer = neutralAnswer,
        clickAction = clickAction,
        modifier = modifier,
        onCategoryImageClicked = onCategoryImageClicked,
        onImageClicked = onImageClicked,
    )
}
