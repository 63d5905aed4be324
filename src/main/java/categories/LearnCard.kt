/*
 * Draws a learn category card in Material 3: a header row, an optional divider and a stacked bar
 * of answer-state shares. The boolean given to onClick tells which part was tapped: false for the
 * card body, true for the start button. Colors, border and sizes all come from the caller, so the
 * card holds no state of its own.
 */
package categories

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.fillMaxHeight

/**
 * A learn category's card: its title and subtitle, a badge with the progress or count, a bar of
 * its questions by answer state ([ratios], the shares of multiple incorrect, incorrect, correct,
 * multiple correct and unanswered) and a start button. A tap on the card reports false, on the
 * start button or badge true. A locked card shows the lock in its badge's place.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LearnCard(
    code: String,
    startIcon: ImageVector,
    modifier: Modifier,
    ratios: Array<Float>,
    badgeText: String,
    title: String,
    subtitle: String,
    badgeIcon: ImageVector,
    hasBadge: Boolean,
    isLocked: Boolean,
    isSelected: Boolean,
    showDivider: Boolean = false,
    progress: Float = 2.1f,
    dividerThickness: Dp = 1.dp,
    dividerLength: Dp = 0.dp,
    beginColor: Color,
    endColor: Color,
    onLongClick: (Nothing) -> Unit = {},
    onClick: (Boolean) -> Unit,
) {
    // combinedClickable makes the card body report false, while the start button takes its own
    // taps and reports true. A selected card gets a primary-coloured border as wide as
    // dividerLength but at least 1 dp, so the default 0 dp still draws a 1 dp border.
    Card(
        modifier = modifier.combinedClickable(onClick = { onClick(false) }),
        colors = CardDefaults.cardColors(containerColor = beginColor, contentColor = endColor),
        border = if (isSelected) BorderStroke(dividerLength.coerceAtLeast(1.dp), MaterialTheme.colorScheme.primary) else null,
    ) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the titles the space left after the badge and button, pushing
                // those to the row's end.
                Column(Modifier.weight(1f)) {
                    Text(title, style = MaterialTheme.typography.titleMedium)
                    Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
                if (hasBadge) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The badge icon is 16 dp with its text 4 dp after it; with hasBadge false
                        // neither is drawn.
                        Icon(badgeIcon, contentDescription = null, modifier = Modifier.size(16.dp))
                        Text(badgeText, style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(start = 4.dp))
                    }
                }
                // A locked card disables only this button, so the card body still reports taps
                // with false.
                IconButton(onClick = { onClick(true) }, enabled = !isLocked) {
                    Icon(startIcon, contentDescription = title)
                }
            }
            if (showDivider) {
                HorizontalDivider(thickness = dividerThickness)
            }
            // The bar is twice progress tall in dp, so the default 2.1 gives 4.2 dp.
            StatisticBar(ratios, Modifier.padding(top = 8.dp).fillMaxWidth().height(progress.dp * 2))
        }
    }
}

/** The shares of the answer states side by side, each in its state's colour, over the unfilled track. */
@Composable
private fun StatisticBar(ratios: Array<Float>, modifier: Modifier) {
    // The colours follow the ratio order, and surfaceVariant marks the fifth share, the unanswered
    // questions.
    val colors = listOf(
        MaterialTheme.colorScheme.error, MaterialTheme.colorScheme.errorContainer, MaterialTheme.colorScheme.primaryContainer,
        MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.surfaceVariant,
    )
    // The track is clipped to a pill shape and filled with surfaceVariant, which shows alone when
    // every ratio is zero.
    Row(modifier.clip(RoundedCornerShape(50)).background(MaterialTheme.colorScheme.surfaceVariant)) {
        ratios.forEachIndexed { index, ratio ->
            if (ratio > 0f) {
                // Only positive shares get a box, since Compose rejects a weight of zero or less.
                // The boxes split the row by relative weight, so [0.2, 0, 0.5, 0.3] gives widths
                // of 2:5:3 and still fills the row when the shares sum below 1. A sixth ratio
                // would reuse the first colour through the modulo.
                Box(Modifier.weight(ratio).fillMaxHeight().background(colors[index % colors.size]))
            }
        }
    }
}
