/*
 * Lays out label/value pairs spread across a row, each drawn by TwoLineLabel with the value above
 * the label, and gives a pager's viewport length along its scrolling axis.
 */
package app.ui2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.PagerLayoutInfo
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ContentList(
    content: List<Pair<String, String>>, modifier: Modifier
) {
    Row(modifier, horizontalArrangement = Arrangement.SpaceBetween) {
        for ((label, value) in content) {
            LabeledText(label, value)
        }
    }
}

@Composable
fun LabeledText(
    label: String, value: String, modifier: Modifier? = null
) {
    // The value goes in as the top text and the label as the bottom one; a null modifier becomes
    // the empty Modifier.
    TwoLineLabel(
        value,
        label,
        modifier ?: Modifier,
        contentColor = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

val PagerLayoutInfo.mainAxisOffset: Int
    get() = if (orientation == Orientation.Vertical) viewportSize.height else viewportSize.width
