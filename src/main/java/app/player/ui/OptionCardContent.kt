/*
 * Forwards every argument by name to OptionCard without changing, defaulting or checking any of
 * them, so the two parameter lists must stay in step.
 */
package app.player.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.AnswerState

@Composable
internal fun OptionCardContent(
    key: String,
    text: String,
    title: String,
    subtitle: String,
    code: String?,
    correctState: AnswerState,
    selected: Boolean,
    label: String?,
    modifier: Modifier,
    onImageClicked: ((String) -> Unit)?,
    onInfoClicked: ((String) -> Unit)?,
    onSelect: ((Boolean) -> Unit)?,
    leadingContent: (@Composable ColumnScope.() -> Unit)?,
    contentSlot: (@Composable ColumnScope.() -> Unit)?,
    trailingContent: (@Composable ColumnScope.() -> Unit)?,
) {
    // The nullable callbacks and the leading, content and trailing slots pass through exactly as
    // given, so a null here reaches OptionCard as null, and OptionCard decides how to handle it.
    OptionCard(
        key = key,
        text = text,
        title = title,
        subtitle = subtitle,
        code = code,
        correctState = correctState,
        selected = selected,
        label = label,
        modifier = modifier,
        onImageClicked = onImageClicked,
        onInfoClicked = onInfoClicked,
        onSelect = onSelect,
        leadingContent = leadingContent,
        contentSlot = contentSlot,
        trailingContent = trailingContent,
    )
}
