/*
 * Draws an outlined card whose body is a column holding the card's title block followed by a
 * padded inner column. Inside that column the subtitle is shown again in the given color, and the
 * caller's optional content comes after it. The ButtonGroup state matters only in one way: LOCKED
 * marks the title block as selected.
 */
package app.card

import androidx.compose.runtime.Composable
import app.model.ButtonGroup
import app.card.CardContentWithText
import app.learn.cards.Dimens
import app.text.ColoredText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedCard
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Outlined card with a title, a subtitle and optional extra content.
 */
@Composable
fun OutlinedStatusCard(
    modifier: Modifier,
    horizontalAlignment: Alignment.Horizontal,
    title: String,
    subtitle: String,
    state: ButtonGroup,
    textColor: Color,
    content: (@Composable ColumnScope.() -> Unit)? = null
) {
    // Only LOCKED counts here, so every other state, SELECTED included, passes false.
    val isLocked = state == ButtonGroup.LOCKED
    OutlinedCard(modifier = modifier) {
        Column(horizontalAlignment = horizontalAlignment) {
            // Title and subtitle go to the shared text block, with the lock flag passed as its
            // selected state.
            CardContentWithText(
                title = title,
                subtitle = subtitle,
                selected = isLocked
            )
            // A fresh Modifier is used here, so the caller's modifier applies to the card only and
            // not to this inner column.
            Column(
                modifier = Modifier.padding(Dimens.contentPadding),
                horizontalAlignment = horizontalAlignment
            ) {
                ColoredText(text = subtitle, modifier = null, color = textColor)
                // Caller content runs in this padded ColumnScope, below the colored subtitle, and
                // is skipped when null.
                content?.let { it() }
            }
        }
    }
}
