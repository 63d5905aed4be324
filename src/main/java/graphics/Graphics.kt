/*
 * Reads the Long's bits as an unsigned packed Compose Color and converts it to an ARGB int.
 */
package graphics

import androidx.compose.ui.graphics.toArgb

object ColorUtils {
    /** The ARGB int of a color packed as Compose packs it. */
    @JvmStatic
    fun toArgb(color: Long): Int = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()
}
