/*
 * Holds a single size constant for a scroll clip's outline.
 */
package app.session

import androidx.compose.ui.unit.dp

/** The outline sizes of a horizontally scrolling clip: it reaches the highest shadow (30 dp) above and below. */
object OutlineDefaults {
    val verticalExtension = 30.dp
}
