/*
 * Defines font weight and style values, and the interface that combines them with a family into a
 * platform typeface.
 */
package app.ui.font

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily

/** A font weight from 1 to 1000; [NORMAL] is 400. */
class FontWeight(val value: Int) {
    /**
     * Equality and hash use only the value, so any instance of weight 400 matches NORMAL,
     * including as a map key.
     */
    override fun equals(other: Any?): Boolean = other is FontWeight && other.value == value

    override fun hashCode(): Int = value

    companion object {
        @JvmField
        val NORMAL = FontWeight(400)
    }
}

/** Font styles as ints: 0 normal, 1 italic. */
object FontStyle {
    /**
     * Styles are plain ints, so matching is integer equality.
     */
    @JvmStatic
    fun isSame(style: Int, other: Int): Boolean = style == other
}

/** Creates the platform typeface of a font family, weight and style. */
interface TypefaceProvider {
    fun createDefaultTypeface(fontFamily: FontFamily, weight: FontWeight, style: Int): Typeface
}
