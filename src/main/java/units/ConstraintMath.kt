/*
 * Static helpers over Compose constraints kept in their packed Long form: each call unpacks the
 * value, reads a bound or copies it, and packs the result again.
 */
package units

import androidx.compose.ui.unit.Constraints

/** Compose's constraints, packed in a Long. */
object ConstraintMath {
    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    /**
     * Constraints.copy; the bits of [defaults] mark the bounds kept from [constraints]
     * (1 min width, 2 max width, 4 min height, 8 max height).
     */
    @JvmStatic
    fun copy(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, defaults: Int): Long {
        val from = Constraints(constraints)
        // Example: defaults 5 (bits 1 and 4) keeps the old min width and min height and takes the
        // given max width and max height. Constraints.copy throws on a negative bound or on a max
        // below its min.
        return from.copy(
            minWidth = if (defaults and 1 != 0) from.minWidth else minWidth,
            maxWidth = if (defaults and 2 != 0) from.maxWidth else maxWidth,
            minHeight = if (defaults and 4 != 0) from.minHeight else minHeight,
            maxHeight = if (defaults and 8 != 0) from.maxHeight else maxHeight
        ).value
    }
}
