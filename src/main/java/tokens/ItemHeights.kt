/*
 * Fixed density-independent values kept here rather than read from Material3.
 */
package tokens

import androidx.compose.ui.unit.dp

/** Material3's snackbar heights with one and two lines of text. */
object ItemHeights {
    val singleLine = 48.dp
    val twoLine = 68.dp
}
