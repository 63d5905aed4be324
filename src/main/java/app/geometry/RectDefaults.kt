/*
 * Holds one shared RectF spanning 0 to 1 on both axes.
 */
package app.geometry

import android.graphics.RectF

object RectDefaults {
    /** The unit square. */
    @JvmField
    val UNIT = RectF(0f, 0f, 1f, 1f)
}
