/*
 * Static getters for a Size's sides, for Java callers that cannot read inline-class properties.
 */
package geometry

import androidx.compose.ui.geometry.Size

/** A size's sides. */
object Sizes {
    @JvmStatic fun width(size: Size): Float = size.width
    @JvmStatic fun height(size: Size): Float = size.height
}
