/*
 * Pairs a bitmap with an extras map as one value whose equality and hash both cover the two
 * fields, so equal pairs match as map keys or set entries.
 */
package app.cache2

import android.graphics.Bitmap

class BitmapValue(
    val bitmap: Bitmap,
    val extras: Map<*, *>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapValue) return false
        return bitmap == other.bitmap && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        // Combining with the multiplier 31 keeps objects that are equal under equals hashing
        // alike.
        result = result * 31 + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
