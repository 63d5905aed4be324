/*
 * Interface that resolves a platform typeface from a weight and an int style, with no font family
 * involved.
 */
package app.ui.text

import android.graphics.Typeface
import app.ui.font.FontWeight

/** The default platform typeface of a weight and style. */
interface TypefaceSource {
    fun getDefaultTypeface(weight: FontWeight, style: Int): Typeface
}
