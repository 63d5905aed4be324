/*
 * Exposes padding and aspect-ratio modifiers as static Java-callable methods with short names. Raw
 * floats are treated as dp. In the k and i variants, a set bit in default replaces that side with
 * 0 dp before padding is applied. For example, k with default 5 (bits 1 and 4) pads only top and
 * bottom.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Padding and aspect-ratio modifiers under their shrunk names; sizes are in dp. */
object b_2 {
    /** padding(all) */
    @JvmStatic
    fun g(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /**
     * Same as the Float overload, taking a Dp directly.
     */
    @JvmStatic
    fun g(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    /** padding(paddingValues) */
    @JvmStatic
    fun f(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** padding(start, top, end, bottom), where bit 0..3 of [default] leaves that side at 0 dp. */
    @JvmStatic
    fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(
            start = Dp(if (default and 1 != 0) 0f else start),
            top = Dp(if (default and 2 != 0) 0f else top),
            end = Dp(if (default and 4 != 0) 0f else end),
            bottom = Dp(if (default and 8 != 0) 0f else bottom),
        )

    /**
     * start is unwrapped to its dp value and passed to the Float overload, so the default bits
     * still apply.
     */
    @JvmStatic
    fun k(modifier: Modifier, start: Dp, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        k(modifier, start.value, top, end, bottom, default)

    /**
     * Only top arrives as Dp. It is unwrapped the same way, and the mask still decides each side.
     */
    @JvmStatic
    fun k(modifier: Modifier, start: Float, top: Dp, end: Float, bottom: Float, default: Int): Modifier =
        k(modifier, start, top.value, end, bottom, default)

    /**
     * start, end and bottom arrive as Dp and are unwrapped. A set bit still forces that side to 0
     * even when a value was passed.
     */
    @JvmStatic
    fun k(modifier: Modifier, start: Dp, top: Float, end: Dp, bottom: Dp, default: Int): Modifier =
        k(modifier, start.value, top, end.value, bottom.value, default)

    /** padding(horizontal, vertical): a set bit of [default] (1 horizontal, 2 vertical) leaves that side at zero. */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier = modifier.padding(
        horizontal = Dp(if (default and 1 != 0) 0f else horizontal),
        vertical = Dp(if (default and 2 != 0) 0f else vertical),
    )

    /** aspectRatio */
    @JvmStatic
    fun c(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean): Modifier =
        modifier.aspectRatio(ratio, matchHeightConstraintsFirst)
}
