/*
 * Draws a checked answer's mark as a fixed-size tinted icon, and gives screen readers the label
 * resource's text as its spoken description.
 */
package app.questions

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The mark of a checked answer: [icon] (a tick when [correct], else a cross) in [color], described
 * by the same label the card shows beside it.
 */
@Composable
internal fun FeedbackIcon(correct: Boolean, icon: ImageVector, labelRes: Int, color: Color) {
    // The label resource is resolved during composition, so a changed locale updates the
    // description when the icon recomposes.
    Icon(
        imageVector = icon,
        contentDescription = stringResource(labelRes),
        modifier = Modifier.size(20.dp),
        tint = color,
    )
}
