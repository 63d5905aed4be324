/*
 * Stacks two single-line texts, centred in a column: the top one in bodyMedium, ellipsized and in
 * color, and the bottom one upper-cased in labelSmall, clipped and in contentColor.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun TwoLineLabel(
    topText: String, bottomText: String, modifier: Modifier = Modifier,
    color: Color = Color.Unspecified, contentColor: Color
) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Color.Unspecified lets the text fall back to the style or the surrounding content color.
        Text(
            topText,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )

        // This text is clipped rather than ellipsized, so an overlong label is cut at the edge.
        Text(
            bottomText.uppercase(),
            color = contentColor,
            overflow = TextOverflow.Clip,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}
