package app.graphics

import app.unit.Direction
import app.unit.ScreenDensity

/** Makes a shape's outline for a size, a layout direction and a density. */
interface ColorFilterHolder {
    fun createTransition(size: Long, direction: Direction, density: ScreenDensity): ShapeOutline
}

/** A path a shape is drawn along. */
typealias GraphicsPath = androidx.compose.ui.graphics.Path

/** A shape's outline. */
open class ShapeOutline

/** The outline of a generic shape: its path. */
class PathOutline(@JvmField val path: GraphicsPath) : ShapeOutline()
