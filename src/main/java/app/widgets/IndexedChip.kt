/*
 * Holds two grid pieces. The first is a question chip that takes its composer and change flags as
 * plain parameters. The second is a full-width grid item that renders an ad slot.
 */
package app.widgets

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui2.AdContentRenderer
import handlers.AdDestination

/**
 * A numbered chip of a question ([index] + 1 and its [label]), coloured by [status]: 1 answered
 * correctly, -1 otherwise. The sizes and colours after [status] are left to the chip's defaults.
 */
@Suppress("UNCHECKED_CAST")
fun IndexedChip(
    icon: Any?, label: String, status: Int, index: Int, elevation: Float, selected: Boolean, width: Float, height: Float,
    containerColor: Long, contentColor: Long, borderColor: Long, labelColor: Long, onClick: Function0<*>, modifier: Modifier?,
    composer: Composer, changed: Int, defaults: Int,
) {
    // Only onClick, index, label, status and modifier reach the chip. For example, index 0 with
    // label Q shows "1  Q", with two spaces. Any status other than 1, including 0, takes the error
    // container colour. The lambda is invoked directly with the caller's composer and a zero
    // change mask.
    val content: @Composable () -> Unit = {
        AssistChip(
            onClick = { onClick() },
            label = { Text("${index + 1}  $label") },
            modifier = modifier ?: Modifier,
            colors = AssistChipDefaults.assistChipColors(
                containerColor = if (status == 1) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.errorContainer,
            ),
        )
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}

/** The ad slot of [destination] across the grid's full width (the ads' stand-in decides what shows). */
fun LazyGridScope.renderInlineAdSlots(destination: AdDestination) {
    // maxLineSpan makes the item span the whole row whatever the column count. Using the
    // destination as content type limits composition reuse to items of the same destination.
    item(span = { GridItemSpan(maxLineSpan) }, contentType = destination) {
        // currentComposer hands the item's own composer to the renderer, which takes it as an
        // explicit argument.
        AdContentRenderer.render(destination, null, null, false, androidx.compose.runtime.currentComposer, 0, 6)
    }
}
