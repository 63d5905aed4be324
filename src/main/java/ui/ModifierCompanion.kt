/*
 * Exposes the Modifier companion, the empty modifier chain, as a static field for Java.
 */
package ui

import androidx.compose.ui.Modifier

/** The empty modifier. */
object ModifierCompanion {
    @JvmField val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
