/*
 * Lays out a sheet's header row: a title that takes the free width, and a close button at the end
 * that calls the dismiss callback.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A bottom sheet's header: its [title] and a close button that calls [onDismiss]. */
@Composable
fun SheetHeader(title: String, onDismiss: () -> Unit) {
    // Only the start is padded; at the end the row relies on the icon button's own minimum touch
    // size.
    Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        // onDismiss is passed straight through, and the header keeps no state of its own.
        IconButton(onClick = onDismiss) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}
