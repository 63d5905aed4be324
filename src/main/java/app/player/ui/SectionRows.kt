/*
 * Small rows for result lists: an answer mark, a section heading, and a summary row with a bar.
 * The heading and summary rows are padded by Dimens.padding, and all colours come from the
 * Material colour scheme.
 */
package app.player.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.icons.ArrowBackIcons
import app.learn.cards.Dimens

/**
 * The mark of an answered question by its code: 1 right, -1 wrong, -2 skipped, 2 partly right
 * (the two latter as the category's multiple-wrong and unanswered marks).
 */
@Composable
internal fun QuestionIcon(stringResId: Int) {
    // Any other code, such as 2 or 0, falls to the multiple-incorrect icon in tertiary.
    val (icon, tint) = when (stringResId) {
        1 -> ArrowBackIcons.Correct to MaterialTheme.colorScheme.primary
        -1 -> ArrowBackIcons.Incorrect to MaterialTheme.colorScheme.error
        -2 -> ArrowBackIcons.CategoryUnanswered to MaterialTheme.colorScheme.onSurfaceVariant
        else -> ArrowBackIcons.CategoryMultipleIncorrect to MaterialTheme.colorScheme.tertiary
    }
    // There is no content description, so screen readers skip the mark.
    Icon(icon, contentDescription = null, tint = tint)
}

/** A section's heading in the primary colour. */
@Composable
internal fun ColorTextRow(text: String) {
    // Spans the full width, with padding on every side.
    Text(
        text,
        modifier = Modifier.fillMaxWidth().padding(Dimens.padding),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall,
    )
}

/** A summary row: [text], the share reached ([percent], 0 to 1) as a bar in [color], and the [total]. */
@Composable
internal fun ColorSummaryRow(text: String, percent: Float, total: Int, color: Color) {
    // Items are centred vertically, so the texts and the bar share a middle line.
    Row(modifier = Modifier.fillMaxWidth().padding(Dimens.padding), verticalAlignment = Alignment.CenterVertically) {
        Text(text, style = MaterialTheme.typography.bodyLarge)
        // The value is clamped, so 1.3 shows a full bar and -0.2 an empty one. weight(1f) gives
        // the bar whatever width the two texts leave.
        LinearProgressIndicator(
            progress = { percent.coerceIn(0f, 1f) },
            modifier = Modifier.weight(1f).padding(horizontal = Dimens.padding),
            color = color,
        )
        // A fixed 32 dp column, so the bar's right end does not shift with the number of digits.
        Text(total.toString(), modifier = Modifier.width(32.dp), style = MaterialTheme.typography.bodyLarge)
    }
}
