package canvasdraw

/** A draw scope's context: its size, canvas, transform, density and direction. */
typealias DrawContextImpl = androidx.compose.ui.graphics.drawscope.DrawContext

/** A drag that scrolls a state: the state written and the value a drag delta gives. */
interface ScrollAdapter {
    val state: Any?

    fun valueFor(delta: Float): Any?
}
