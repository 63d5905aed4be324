/*
 * Builds a Compose Offset from two floats for static Java callers.
 */
package util

import androidx.compose.ui.geometry.Offset

/** Offset's constructor under the name the progress indicator uses. */
object DialogLogger {
    @JvmStatic fun offset(x: Float, y: Float): Offset = Offset(x, y)
}
