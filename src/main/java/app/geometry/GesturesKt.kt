package app.geometry

import androidx.compose.ui.geometry.Offset

/** The gesture helpers as the compiled callers reach them. */
object GesturesKt {
    /** The position ([x], [y]) of a pointer. */
    @JvmStatic
    fun point(x: Float, y: Float): Offset = Offset(x, y)
}
