package ui.painter

import D2.F_2
import F4.x_2
import S1.k_2
import e1.f_2
import f1.O_2
import f1.l_2
import f9.p_2
import h1.d_2

abstract class Painter {
    var paint: p_2? = null
    var useLayer: Boolean = false

    var colorFilter: l_2? = null
    var alpha: Float = 1.0f
    var layoutDirection: k_2 = k_2.Ltr

    /**
     * Return the size of the painter's content area.
     */
    abstract fun getIntrinsicSize(): Long

    /**
     * Draw the contents of the painter as specified by the implementation.
     */
    abstract fun onDraw(drawScope: d_2)

    /**
     * Callback to supply an implementation specific value for the alpha channel.
     * The implementation should return true for the alpha value to be applied,
     * false if it is not supported.
     *
     * If this function returns false, [draw] applies the alpha through [paint]
     * and sets [useLayer] instead.
     *
     * @see applyColorFilter
     */
    open fun applyAlpha(alpha: Float): Boolean {
        return false
    }

    /**
     * Callback to supply an implementation specific color filter for the painter.
     * The implementation should return true for the color filter to be applied,
     * false if it is not supported.
     *
     * If this function returns false, [draw] applies the color filter through [paint]
     * and sets [useLayer] instead.
     *
     * @see applyAlpha
     */
    open fun applyColorFilter(colorFilter: l_2?): Boolean {
        return false
    }

    /**
     * Callback invoked when the layout direction of the painter changes.
     *
     * @param layoutDirection The new layout direction
     */
    open fun onLayoutDirectionChanged(layoutDirection: k_2) {
    }

    /**
     * Draw the painter into the given draw scope.
     *
     * @param drawScope Drawing environment for the painter.
     * @param size size to be treated as the bounds for this painter. A width and
     * height of 0 will perform no drawing.
     * @param alpha opacity of the painter to be applied.
     * @param colorFilter color filter to apply to the painter.
     */
    fun draw(
        drawScope: d_2,
        size: Long,
        alpha: Float,
        colorFilter: l_2?
    ) {
        // Cache color filters and alpha
        if (this.alpha != alpha) {
            // Alpha is handled here only when the subclass reports it cannot apply it itself.
            if (!applyAlpha(alpha)) {
                // Full opacity clears useLayer, so later draws skip the offscreen layer; an
                // existing paint is reset to 1 rather than discarded.
                if (alpha == 1.0f) {
                    paint?.let { p ->
                        p.c(alpha)
                    }
                    useLayer = false
                } else {
                    // The paint is created lazily on first need and kept for later draws, so it is
                    // built at most once.
                    val target = paint ?: O_2.h()
                        .also { paint = it }
                    target.c(alpha)
                    useLayer = true
                }
            }
            this.alpha = alpha
        }
        // Color filters are compared by equality; passing an equal filter again skips all of this
        // work.
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                // A null filter turns the layer off, even if a non-opaque alpha set useLayer
                // earlier in this call.
                if (colorFilter == null) {
                    paint?.let { p ->
                        p.f(null)
                    }
                    useLayer = false
                } else {
                    val target = paint ?: O_2.h()
                        .also { paint = it }
                    target.f(colorFilter)
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
        // The subclass is notified only when the direction differs from the cached one, not on
        // every draw.
        val layoutDirection = drawScope.getLayoutDirection()
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
        // The inset is the scope size minus the painter size, so for a 100x80 scope and a 60x40
        // painter the draw area shrinks by 40 on the right and 40 on the bottom.
        val dstWidth = f_2.d(drawScope.f()) - f_2.d(size)
        val dstHeight = f_2.b(drawScope.f()) - f_2.b(size)
        (drawScope.T().c as F_2).q(0.0f, 0.0f, dstWidth, dstHeight)
        // The finally block reverses the inset with the negated values, so the scope is restored
        // even if onDraw throws.
        try {
            // Zero alpha or a zero width or height draws nothing, but the inset is still applied
            // and undone.
            if (alpha > 0.0f && f_2.d(size) > 0.0f && f_2.b(size) > 0.0f) {
                if (useLayer) {
                    val dstRect = ua.c_2.i(0L,
                        x_2.b(f_2.d(size), f_2.b(size))
                    )
                    val canvas = drawScope.T().k()
                    val target = paint ?: O_2.h()
                        .also { paint = it }
                    try {
                        // The layer drawn here carries the paint's alpha and color filter over the
                        // painter bounds.
                        canvas.d(dstRect, target)
                        onDraw(drawScope)
                    } finally {
                        // The layer is always restored, even when onDraw fails, so the canvas save
                        // count stays balanced.
                        canvas.r()
                    }
                } else {
                    onDraw(drawScope)
                }
            }
        } finally {
            (drawScope.T().c as F_2).q(
                -0.0f,
                -0.0f,
                -dstWidth,
                -dstHeight
            )
        }
    }
}
