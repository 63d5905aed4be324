/*
 * Returns a column-scoped lambda rather than drawing directly, so the caller can drop it into a
 * card whose column supplies the horizontal centring for the row.
 */
package app.questions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.learn.cards.Dimens

// Card content: the feedback icon followed by its single-line label, centred in the card.
internal fun FeedbackCardLambda(
    correct: Boolean,
    icon: ImageVector,
    labelRes: Int,
    color: Color,
    textStyle: TextStyle,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // FeedbackIcon receives the same verdict, icon, label and colour as the text, so the icon
        // and the label always describe one outcome.
        FeedbackIcon(correct, icon, labelRes, color)
        // Baseline alignment lines the label up inside the row, and maxLines = 1 keeps a long
        // translation from wrapping the card taller.
        Text(
            text = stringResource(labelRes),
            modifier = Modifier.padding(Dimens.spacing).alignByBaseline(),
            color = color,
            maxLines = 1,
            style = textStyle,
        )
    }
}
