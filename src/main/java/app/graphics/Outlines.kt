/*
 * An implementer turns a Long size, a layout direction and a density into a ShapeOutline, such as
 * a PathOutline holding a path.
 */
package app.graphics

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density

/** Makes a shape's outline for a size, a layout direction and a density. */
interface ColorFilterHolder {
    fun createTransition(size: Long, direction: LayoutDirection, density: Density): ShapeOutline
}

/** A shape's outline. */
open class ShapeOutline

/** The outline of a generic shape: its path. */
class PathOutline(@JvmField val path: Path) : ShapeOutline()
