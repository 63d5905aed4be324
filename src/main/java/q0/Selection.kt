/*
 * Keeps one semantics lambda in a static field, so every caller passes the same instance.
 */
package q0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup

/** The selection semantics blocks under their shrunk names: b marks a selectable group. */
object a_2 {
    @JvmField
    val b: SemanticsPropertyReceiver.() -> Unit = { selectableGroup() }
}
