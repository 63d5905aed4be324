package app.ui2

import androidx.compose.ui.geometry.Offset

/** Compose geometry under the name the navigation's indicator calls it. */
object DialogLogger {
    /** Offset(x, y) */
    fun offset(x: Float, y: Float): Offset = Offset(x, y)
}
