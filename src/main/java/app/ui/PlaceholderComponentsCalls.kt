/*
 * Lets code that holds an explicit Composer call the calendar's composables as static methods.
 * Each method wraps the real call in a composable lambda and runs it in that composer. Packed Long
 * colors are unpacked into Color values, and float spacings become dp. A defaults mask or a zero
 * color selects defaults. shimmerColors returns a value by capturing it from inside the run.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import java.time.LocalDate

/**
 * The calendar's composables (PlaceholderComponents.kt) as composer-level code calls them, by their
 * file's name, with an explicit composer; colors come as their packed values.
 */
object PlaceholderComponents {
    /**
     * The cast exposes the composer and changed mask that a composable lambda takes, letting plain
     * code run it; 1 is always the mask.
     */
    private fun compose(composer: Composer, content: @Composable () -> Unit) =
        (content as (Composer, Int) -> Unit).invoke(composer, 1)

    /** [calendarIcon] in the color packed in [color]. */
    @JvmStatic
    fun calendarIcon(icon: ImageVector, color: Long, composer: Composer, changed: Int) =
        compose(composer) { app.ui.calendarIcon(icon, Color(color.toULong())) }

    /** [surfaceCard]; bit 4 of [defaults] leaves the grid state to the card. */
    @JvmStatic
    fun surfaceCard(
        spacing: Float, modifier: Modifier, state: LazyGridState?, content: kotlin.jvm.functions.Function1<Any?, Any?>,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        // Bit 4 passes a null state, leaving the card to supply its own. The content is invoked on
        // the card's receiver.
        app.ui.surfaceCard(spacing.dp, modifier, if (defaults and 4 != 0) null else state) { content.invoke(this) }
    }

    /** [shimmerAnimation] with [spacing]; a zero color stands for the default one. */
    @JvmStatic
    fun loadingPlaceholder(spacing: Float, startColor: Long, endColor: Long, composer: Composer, changed: Int) =
        compose(composer) {
            // A zero Long picks the theme's shimmer color for that end; any other value is
            // unpacked as given.
            val colors = shimmerColors()
            shimmerAnimation(
                spacing.dp,
                if (startColor == 0L) colors.shimmerStart else Color(startColor.toULong()),
                if (endColor == 0L) colors.shimmerEnd else Color(endColor.toULong()),
            )
        }

    /** The calendar's colors of the current theme. */
    @JvmStatic
    fun shimmerColors(composer: Composer): CalendarColors {
        // The run itself returns nothing, so the theme's colors are captured into this local from
        // inside the lambda.
        var colors: CalendarColors? = null
        compose(composer) { colors = app.ui.shimmerColors() }
        // The lambda runs synchronously within compose, so colors is set before it is read here.
        return colors!!
    }

    /** The days of [days] in the calendar's grid. */
    @JvmStatic
    fun placeholderBox(
        modifier: Modifier, state: LazyGridState, spacing: Float, days: DayRangeData,
        getProgress: (LocalDate) -> Float, hasTrophy: (LocalDate) -> Boolean, composer: Composer?, changed: Int,
    ) = compose(composer!!) {
        // composer must not be null; the !! throws before anything is drawn.
        app.ui.placeholderBox(modifier, state, spacing.dp, days, getProgress, hasTrophy)
    }
}
