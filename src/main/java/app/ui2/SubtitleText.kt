/*
 * Draws one title-styled line with fixed spacing above and below it, used as a dialog's subtitle.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.learn.cards.Dimens

/** A dialog's subtitle: a title-styled line above the dialog's message. */
@Composable
fun SubtitleText(text: String, modifier: Modifier = Modifier) {
    // The padding follows the caller's modifier, so it sits inside any size or background the
    // caller sets.
    Text(
        text = text,
        modifier = modifier.padding(top = Dimens.paddingLarge, bottom = Dimens.paddingMedium),
        style = MaterialTheme.typography.titleMedium,
    )
}
