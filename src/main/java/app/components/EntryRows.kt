/*
 * Draws a list entry as a material3 ListItem whose headline is the entry's string form. The row
 * can be faded, can carry trailing content, and hands the entry itself to the click handler.
 */
@file:Suppress("UNCHECKED_CAST")

package app.components

import androidx.compose.foundation.clickable
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.model.Entry

/** A list's entry row, as composer-level code calls it. */
object EntryRows {
    /** The [entry] as a list item; a click hands it to [onClick] unless [disabled]. */
    @JvmStatic
    fun entryRow(
        entry: Entry, onClick: Function1<*, *>, modifier: Modifier?, alpha: Float, disabled: Boolean,
        trailing: Function2<*, *, *>?, composer: Composer, changed: Int,
    ) = L0.compose(composer) {
        ListItem(
            headlineContent = { Text(entry.toString()) },
            modifier = (modifier ?: Modifier)
                .alpha(if (alpha == 0.0f) 1.0f else alpha)
                .clickable(enabled = !disabled) { (onClick as (Entry) -> Unit)(entry) },
            trailingContent = trailing as (@androidx.compose.runtime.Composable () -> Unit)?,
        )
    }
}
