/*
 * Lays out one answer option as two sibling blocks that the caller's layout stacks: a fixed 64dp
 * header row and a full-width column below it. The header holds an optional category image, a
 * title and subtitle, an info button that appears only once the option has an answer state, and a
 * selection toggle. Image and info clicks report the option's key, while the toggle reports the
 * requested selected value. The column below wraps the option text between optional leading and
 * trailing slots.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.AnswerState
import app.learn.cards.Dimens
import app.ui.image.CategoryImage

@Composable
internal fun AnswerCardContent(
    imageUrl: String?,
    imageModifier: Modifier,
    title: String,
    onImageClicked: (String) -> Unit,
    key: String,
    correctState: AnswerState,
    selected: Boolean,
    onSelectedChange: (Boolean) -> Unit,
    subtitle: String,
    onInfoClicked: (String) -> Unit,
    leadingContent: (@Composable ColumnScope.() -> Unit)?,
    text: String,
    contentDescription: String,
    trailingContent: (@Composable ColumnScope.() -> Unit)?,
) {
    Row(
        modifier = Modifier
            .height(64.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Null and empty URLs both drop the image, so the title column then starts at the row's
        // edge.
        if (!imageUrl.isNullOrEmpty()) {
            CategoryImage(
                imageUrl,
                title,
                imageModifier.padding(start = Dimens.padding),
                onClick = { onImageClicked(key) },
            )
        }
        // Row measures unweighted children first, then splits the leftover width 100 : 0.1 with
        // the spacer; with 200dp left over, this column gets about 199.8dp.
        Column(
            modifier = Modifier
                .weight(100.0f)
                .padding(start = Dimens.padding, end = Dimens.padding),
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        Spacer(modifier = Modifier.weight(0.1f))
        // Any AnswerState other than these four hides the button, and changes animate it in and
        // out.
        AnimatedVisibility(
            visible = correctState == AnswerState.INCORRECT ||
                correctState == AnswerState.MULTIPLE_INCORRECT ||
                correctState == AnswerState.MULTIPLE_CORRECT ||
                correctState == AnswerState.CORRECT,
        ) {
            InfoButton(onClick = { onInfoClicked(key) })
        }
        // This is a controlled toggle: the icon flips only when the caller feeds the new value
        // back in as selected.
        IconToggleButton(
            checked = selected,
            onCheckedChange = onSelectedChange,
            modifier = Modifier.padding(end = Dimens.padding),
        ) {
            SelectionIcon(selected)
        }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        // Slots run with this Column as their receiver, so they can use ColumnScope modifiers; a
        // null slot adds nothing.
        leadingContent?.invoke(this)
        OptionText(text, null, 0, MaterialTheme.colorScheme.onSurface, contentDescription)
        trailingContent?.invoke(this)
    }
}
