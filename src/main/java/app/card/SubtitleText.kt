/*
 * Shows a subtitle in one color and can bold every run of digits in it. The annotated string is
 * built inside remember, keyed on the text and the flag. It is rebuilt only when one of those
 * changes, not on every recomposition.
 */
package app.card

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

@Composable
fun SubtitleText(
    subtitle: String,
    textColor: Color,
    highlightNumbers: Boolean
) {

    // For example, with highlighting on, "Level 12 of 30" becomes "Level ", bold "12", " of ",
    // then bold "30".
    val annotated = remember(subtitle, highlightNumbers) {
        if (!highlightNumbers) {
            return@remember AnnotatedString(subtitle)
        }

        buildAnnotatedString {
            // index marks the end of the text already appended. In the example it goes 0 → 8 → 14.
            var index = 0
            val regex = Regex("\\d+")

            regex.findAll(subtitle).forEach { match ->
                append(subtitle.substring(index, match.range.first))

                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(match.value)
                }

                // The range end is inclusive, so +1 moves past the match. For "12" at 6..7, index
                // becomes 8.
                index = match.range.last + 1
            }

            // This appends any text after the last match, or the whole subtitle when it has no
            // digits at all.
            if (index < subtitle.length) {
                append(subtitle.substring(index))
            }
        }
    }

    Text(
        text = annotated,
        color = textColor,
        overflow = TextOverflow.Companion.Ellipsis
    )
}
