@file:Suppress("UNCHECKED_CAST")

package progress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import graphics.Color
import ui.Modifier

/**
 * [LinearProgressIndicators.StatisticProgressIndicator] as composer-level code calls it: bits 2
 * and 8 of [defaults] leave the colors and the duration to the theme.
 */
internal fun LinearProgressIndicators.StatisticProgressIndicator(
    statistic: Array<Float>, colors: Array<Color>?, modifier: Modifier, duration: Long,
    composer: Composer, changed: Int, defaults: Int,
) {
    val content: @Composable () -> Unit = {
        when {
            defaults and 2 != 0 && defaults and 8 != 0 -> StatisticProgressIndicator(statistic, modifier = modifier)
            defaults and 2 != 0 -> StatisticProgressIndicator(statistic, modifier = modifier, duration = duration)
            defaults and 8 != 0 -> StatisticProgressIndicator(statistic, colors!!, modifier)
            else -> StatisticProgressIndicator(statistic, colors!!, modifier, duration)
        }
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}
