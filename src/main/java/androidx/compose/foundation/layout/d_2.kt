/*
 * Exposes size modifiers as static methods with short names, treating floats as dp.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Size modifiers under their shrunk names; sizes are in dp. */
object d_2 {
    /** fillMaxWidth() */
    @JvmField
    val a: Modifier = Modifier.fillMaxWidth()

    /** fillMaxSize() */
    @JvmStatic
    fun r(): Modifier = Modifier.fillMaxSize()

    /** height */
    @JvmStatic
    fun b(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /**
     * Same as the Float height overload, taking a Dp directly.
     */
    @JvmStatic
    fun b(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    /** size(all) */
    @JvmStatic
    fun j(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** size(width, height) */
    @JvmStatic
    fun k(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))
}
