/*
 * Draws a question's answer choices and its numeric answer field, with state flowing down from the
 * caller and replies flowing back up as AnswerPair values. AnswerListSection wraps the choices in
 * a card and draws one AnswerItem per answer. Each item is clickable only while the question state
 * is IDLE. Once the question is answered, an item shows FeedbackBadge only if the caller's replies
 * hold its code. AnswerContent draws the toggle, the text and an optional bundled image.
 * AnswerTextField keeps its own text and reports each edit as a parsed number.
 */
package app.questions

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.controls.AnswerToggle
import app.learn.cards.Dimens
import app.model.AnswerPair
import app.model.AnswerState
import app.strings.AppStrings
import app.ui.ArrowBackIcons

/**
 * These are the verdict labels FeedbackBadge shows. Being internal, they can be used anywhere in
 * the module.
 */
internal val correctAnswerRes = AppStrings.core_data_practice_answer_correct
internal val incorrectAnswerRes = AppStrings.core_data_practice_answer_incorrect

@Composable
internal fun AnswerListSection(
    answers: List<Answer>,
    replies: List<AnswerPair>,
    questionState: AnswerState,
    modifier: Modifier = Modifier,
    text: String? = null,
    multiple: Boolean = true,
    onCheckedChange: (AnswerPair) -> Unit = {},
) {
    // The map is rebuilt only when replies changes by equality. If two replies share a code,
    // associateBy keeps the last one.
    val replyMap = remember(replies) { replies.associateBy { it.code } }
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors().copy(containerColor = MaterialTheme.colorScheme.surfaceDim),
    ) {
        Column {
            // The index and the whole list are passed down so each item can work out whether it is
            // last and should omit its divider.
            answers.forEachIndexed { index, answer ->
                AnswerItem(
                    questionState = questionState,
                    answer = answer,
                    onCheckedChange = onCheckedChange,
                    multiple = multiple,
                    text = text,
                    index = index,
                    answers = answers,
                    showFeedback = replyMap[answer.code] != null,
                )
            }
        }
    }
}

@Composable
private fun FeedbackBadge(
    correct: Boolean,
) {
    // The icon and the label are picked from the same flag, so they cannot disagree. Both are
    // tinted primary whichever way the verdict goes.
    val icon: ImageVector = if (correct) ArrowBackIcons.Correct else ArrowBackIcons.Incorrect
    val labelRes: Int = if (correct) correctAnswerRes else incorrectAnswerRes
    Row(
        modifier = Modifier.padding(start = 68.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Text(
            text = stringResource(labelRes),
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(
                start = Dimens.spacing,
            ),
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

@Composable
fun AnswerItem(
    questionState: AnswerState,
    answer: Answer,
    onCheckedChange: (AnswerPair) -> Unit,
    multiple: Boolean,
    text: String?,
    index: Int,
    answers: List<Answer>,
    showFeedback: Boolean,
) {
    // Every state other than IDLE disables clicks, which freezes the choices once the question is
    // answered.
    val idle = questionState == AnswerState.IDLE
    // Remembering the lambda keeps clickable from receiving a new instance on every recomposition.
    // The lambda is rebuilt only when its callback, answer or mode changes.
    val onClick: () -> Unit = remember(onCheckedChange, answer, multiple) {
        { onCheckedChange(answer.toggleReply(multiple)) }
    }
    Column(
        modifier = Modifier
            .clickable(enabled = idle, onClickLabel = answer.label(), onClick = onClick)
            .fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .animateContentSize()
                .padding(Dimens.contentPadding)
                .fillMaxWidth(),
        ) {
            AnswerContent(
                questionState = questionState,
                multiple = multiple,
                answer = answer,
                text = text,
                onCheckedChange = onCheckedChange,
            )
            // The badge needs both a reply for this answer and an answered state. Correctness is
            // true only when data.correct == 1, so any other value, such as 0 or 2, shows as
            // incorrect.
            if (showFeedback && questionState.isAnswered()) {
                FeedbackBadge(
                    correct = answer.data.correct == 1,
                )
            }
        }
        // With three answers, only indices 0 and 1 draw a divider, so no line appears under the
        // last item.
        if (index < answers.size - 1) {
            AnswerDivider(modifier = Modifier.padding(start = 84.dp))
        }
    }
}

@Composable
fun AnswerContent(
    questionState: AnswerState,
    multiple: Boolean,
    answer: Answer,
    text: String?,
    onCheckedChange: (AnswerPair) -> Unit,
) {
    // The key holds questionState, multiple and answer, so a different answer at this call site
    // rebuilds the derived value.
    val checked by remember(questionState, multiple, answer) {
        // derivedStateOf re-runs isSelected whenever snapshot state read inside it changes, even
        // while the remember keys stay the same.
        derivedStateOf { answer.isSelected(questionState, multiple) }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The toggle reports a checked flag, and this lambda turns it into an AnswerPair through
        // toPair. The toggle is enabled only while the state is IDLE.
        val onToggle: (Boolean) -> Unit = remember(onCheckedChange, answer) {
            { isChecked: Boolean -> onCheckedChange(answer.toPair(isChecked)) }
        }
        AnswerToggle(multiple, questionState == AnswerState.IDLE, checked, onToggle)
        // Once the question is answered, small vertical padding gives the feedback badge below
        // some breathing room.
        Text(
            text = answer.text(text),
            modifier = Modifier.padding(
                start = Dimens.contentPadding,
                top = if (questionState.isAnswered()) Dimens.smallSpacing else 0.dp,
                bottom = if (questionState.isAnswered()) Dimens.smallSpacing else 0.dp,
            ),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Blank or null image names skip the image entirely. Otherwise the weighted spacer pushes
        // the image to the end of the row.
        if (!answer.data.image.isNullOrBlank()) {
            Spacer(modifier = Modifier.fillMaxWidth().weight(1f, fill = true))
            // Answer images are bundled with the app's assets.
            AnswerImage(
                answer.data.image?.let { "file:///android_asset/$it" } ?: "",
                answer.label(),
                Modifier.size(100.dp),
                aspectRatio = 1f,
                padding = Dimens.contentPadding,
                backgroundColor = Color.White,
                shape = RoundedCornerShape(4),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

@Composable
fun AnswerTextField(
    reply: AnswerPair?,
    answer: Answer,
    onValueChange: (AnswerPair) -> Unit,
    questionState: AnswerState,
) {
    // With no key, the initial text comes from reply only on first composition. After that, later
    // changes to reply do not overwrite what the user typed.
    var value by remember { mutableStateOf(reply?.value?.toString() ?: "") }
    // Any state other than IDLE makes the field read-only, matching how the choice items lock.
    val readOnly = questionState != AnswerState.IDLE
    // Only INCORRECT and MULTIPLE_INCORRECT mark the field as an error. Other answered states,
    // including the correct ones, stay neutral.
    val isError = questionState == AnswerState.INCORRECT || questionState == AnswerState.MULTIPLE_INCORRECT
    Box(
        modifier = Modifier
            .animateContentSize()
            .padding(start = Dimens.contentPadding, top = Dimens.contentPadding, end = Dimens.contentPadding)
            .fillMaxWidth(),
    ) {
        val onChange: (String) -> Unit = remember(answer, onValueChange) {
            { newValue: String ->
                value = newValue
                // Commas become dots, so "3,5" reports 3.5. Text that does not parse, such as ""
                // or "abc", reports null while still showing what was typed.
                onValueChange(answer.toValuePair(newValue.replace(',', '.').toFloatOrNull()))
            }
        }
        TextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth(),
            readOnly = readOnly,
            supportingText = {
                if (isError) {
                    // In the error state, the supporting line shows the answer's label under the
                    // field.
                    Text(text = answer.label())
                }
            },
            isError = isError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
    }
}
