/*
 * Reads the theme's four progress colours from code that holds a Composer but is not itself
 * composable. It does this by running a small composable lambda against that composer and
 * capturing what the lambda reads.
 */
@file:Suppress("UNCHECKED_CAST")

package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** The colors the learning calendar blends a day's share of right answers between (below and above one half). */
class ProgressColors(val lowStart: Color, val lowEnd: Color, val highStart: Color, val highEnd: Color)

/** The theme's colors as composer-level code reads them. */
object ThemeColors {
    /**
     * The lambda assigns colors while it runs, so colors holds the result once invoke returns.
     * Negative and bad fill the low half and good and positive the high half, and the calendar
     * blends between them.
     */
    @JvmStatic
    fun colors(composer: Composer): ProgressColors {
        var colors: ProgressColors? = null
        val read: @Composable () -> Unit = {
            val app = appColors()
            colors = ProgressColors(app.negative, app.bad, app.good, app.positive)
        }
        (read as (Composer, Int) -> Unit).invoke(composer, 1)
        return colors!!
    }
}
