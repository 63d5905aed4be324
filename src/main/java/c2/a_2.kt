/*
 * Blends a foreground color over a background by its alpha, returning an ARGB int.
 */
package c2

import androidx.core.graphics.ColorUtils

/** androidx.core's ColorUtils: b composites a foreground color over a background one. */
object a_2 {
    @JvmStatic fun b(foreground: Int, background: Int): Int = ColorUtils.compositeColors(foreground, background)
}
