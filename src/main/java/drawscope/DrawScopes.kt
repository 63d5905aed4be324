/*
 * Builds a Compose Stroke from plain arguments, where a bit mask chooses which ones take Stroke's
 * defaults. Cap and join arrive as int codes and are turned into StrokeCap and StrokeJoin.
 */
package drawscope

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

// Compose's draw scopes and draw styles under the names some drawing code uses.

/**
 * A stroke of [width]; the bits of [defaults] mark the arguments left at their defaults
 * (2 miter, 4 cap, 8 join, 16 path effect).
 */
fun StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, defaults: Int): Stroke = Stroke(
    width = width,
    miter = if (defaults and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (defaults and 4 != 0) Stroke.DefaultCap else when (cap) {
        // Example: defaults 6 sets bits 2 and 4, so miter and cap take Stroke's defaults whatever
        // is passed, while join 2 still gives Bevel.
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    },
    join = if (defaults and 8 != 0) Stroke.DefaultJoin else when (join) {
        // Join codes other than 1 and 2, including 0, fall to Miter, just as such cap codes fall
        // to Butt.
        1 -> StrokeJoin.Round
        2 -> StrokeJoin.Bevel
        else -> StrokeJoin.Miter
    }
)
