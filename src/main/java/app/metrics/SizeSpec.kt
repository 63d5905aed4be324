/*
 * Holds a pair of Coil dimensions describing a requested size, with field-by-field equality. EMPTY
 * and ORIGINAL are the same instance, undefined in both width and height.
 */
package app.metrics

import coil.size.Dimension
import coil.size.Dimension.Undefined

class SizeSpec(
    @JvmField val width: Dimension,
    @JvmField val height: Dimension
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SizeSpec) {
            return false
        }
        if (width != other.width) {
            return false
        }
        if (height != other.height) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Width is weighted by 31, so swapped dimensions usually hash differently; for example,
        // hashes 1 and 2 give 33, but 63 when swapped.
        return height.hashCode() + width.hashCode() * 31
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        @JvmField
        val EMPTY = SizeSpec(Undefined, Undefined)

        /** The image's own size (Coil's Size.ORIGINAL): both dimensions undefined. */
        @JvmField
        val ORIGINAL = EMPTY
    }
}
