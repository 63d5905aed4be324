/*
 * Interface that converts dp lengths to pixels for the current screen density.
 */
package app.ui.unit

import androidx.compose.ui.unit.Dp

/** A screen density: pixels of a dp length. */
interface Density {
    fun toPx(dp: Dp): Float
}
