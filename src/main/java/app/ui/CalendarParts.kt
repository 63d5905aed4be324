/*
 * Lets callers that hold an explicit Composer run the learning calendar's composables. Each
 * adapter wraps the real call in a composable lambda and hands it to compose, which runs it in the
 * given composer. Packed Long colors are unpacked into Color values. A defaults bit mask chooses
 * which arguments fall back to their defaults before iconPlaceholder is reached. Beside these,
 * monthCells adds the day cells to a lazy grid once the day range is there, ComposableSingletons
 * keeps the fixed icon contents of outlined cells, and ScreenSlotColors copies a laid-out column's
 * size into shared state.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Flag
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.Today
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import app.license.ColumnSizeUpdater
import java.time.LocalDate

/** The content of a learning day's cell: CalendarCardContent's kind 0 (the day's trophy, if any). */
typealias DayCellContent = CalendarCardContent

/** The calendar items' keys (mode 0) and content types (mode 1): [DayIndexMapper]. */
fun DayItemInfo(data: DayRangeData, mode: Int): (Int) -> Int = DayIndexMapper(data, mode) as (Int) -> Int

/**
 * Aliases that let code in app.ui name the achievement statistics types without importing their
 * own package.
 */
typealias Statistic = app.achievements2.Statistic
typealias AchievementGroup = app.achievements2.AchievementGroup

/** The learning calendar's day cells of [state] (CalendarGridAction, kind 0); nothing before the days are loaded. */
fun LazyGridScope.monthCells(
    state: DayRangeData?,
    getProgress: (LocalDate) -> Float,
    hasTrophy: (LocalDate) -> Boolean,
) {
    // CalendarGridAction is built on each call and applied straight to this grid scope. Kind 0
    // picks the day cells, and getProgress and hasTrophy reach it untouched.
    if (state != null) CalendarGridAction(state, getProgress, hasTrophy, 0).invoke(this)
}

/**
 * The static contents of the outlined day cells: today and the start (on cells in the text color,
 * so their icons take the container color) and the exam day.
 */
object ComposableSingletons {
    /**
     * Each field is initialized once, when the object loads, so every outlined cell gets the same
     * lambda instance. primaryContainer draws the icon against the text-colored cell of today.
     */
    @JvmField val titleContent: @Composable ColumnScope.() -> Unit = { calendarIcon(Icons.Rounded.Today, MaterialTheme.colorScheme.primaryContainer) }
    /**
     * The start day's icon uses the same container color as today's, since it sits on the same
     * text-colored cell.
     */
    @JvmField val subtitleContent: @Composable ColumnScope.() -> Unit = { calendarIcon(Icons.Rounded.PlayArrow, MaterialTheme.colorScheme.primaryContainer) }
    /**
     * The exam day's flag takes the calendar's text color instead, read from shimmerColors each
     * time the lambda runs.
     */
    @JvmField val dividerContent: @Composable ColumnScope.() -> Unit = { calendarIcon(Icons.Rounded.Flag, shimmerColors().textColor) }
}

/**
 * A composable lambda takes the composer and a changed mask as trailing parameters. This cast lets
 * plain code run it inside composer, with 1 always passed as that mask.
 */
private fun compose(composer: Composer, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit).invoke(composer, 1)

/**
 * [iconPlaceholder] as composer-level code calls it; a set bit of [defaults] (counted from the
 * modifier) leaves that argument to its default; [content] is a cell content lambda or null.
 */
private fun cell(modifier: Modifier?, color: Color, background: Color, enabled: Boolean, content: Any?, composer: Composer, defaults: Int) =
    compose(composer) {
        // A remembered composable lambda is a function of every arity, so it is called as the
        // function of (scope, composer, changed) that a cell's content compiles to.
        val lambda = if (defaults and 16 != 0) null else content as kotlin.jvm.functions.Function3<Any?, Composer, Int, Any?>?
        val body: @Composable ColumnScope.() -> Unit = { lambda?.invoke(this, currentComposer, 0) }
        // Bit 1 or a null modifier drops the modifier, so iconPlaceholder uses its own default.
        // Bit 4 replaces background with the theme's border color, bit 8 passes enabled as false
        // whatever was given, and bit 16 (read above) drops the content. For example, defaults 5
        // gives the default modifier and the border color, with enabled and content as given.
        if (defaults and 1 != 0 || modifier == null) {
            iconPlaceholder(
                color = color,
                backgroundColor = if (defaults and 4 != 0) shimmerColors().borderColor else background,
                enabled = defaults and 8 == 0 && enabled,
                content = body,
            )
        } else {
            // Same call with the given modifier in first position; the background and enabled
            // rules match the branch above.
            iconPlaceholder(
                modifier,
                color,
                if (defaults and 4 != 0) shimmerColors().borderColor else background,
                defaults and 8 == 0 && enabled,
                body,
            )
        }
    }

/**
 * Overload for a background given as a packed color. The Long's bits are reinterpreted as the
 * ULong a Color holds, then cell applies the defaults mask; changed is not passed on.
 */
fun PlaceholderComponents.iconPlaceholder(
    modifier: Modifier?, color: Color, background: Long, enabled: Boolean, content: Any?, composer: Composer, changed: Int, defaults: Int,
) = cell(modifier, color, Color(background.toULong()), enabled, content, composer, defaults)

/**
 * Overload for a background that is already a Color; both colors go to cell unchanged.
 */
fun PlaceholderComponents.iconPlaceholder(
    modifier: Modifier?, color: Color, background: Color, enabled: Boolean, content: Any?, composer: Composer, changed: Int, defaults: Int,
) = cell(modifier, color, background, enabled, content, composer, defaults)

/**
 * Overload with both colors packed; each Long is unpacked the same way before cell runs.
 */
fun PlaceholderComponents.iconPlaceholder(
    modifier: Modifier?, color: Long, background: Long, enabled: Boolean, content: Any?, composer: Composer, changed: Int, defaults: Int,
) = cell(modifier, Color(color.toULong()), Color(background.toULong()), enabled, content, composer, defaults)

/** A trophy on a calendar day: [calendarIcon] in [color]. */
fun PlaceholderComponents.trophyBadge(icon: ImageVector, color: Color, composer: Composer, changed: Int) =
    compose(composer) { calendarIcon(icon, color) }

/** The calendar's colors of the current theme. */
fun PlaceholderComponents.calendarColors(composer: Composer): CalendarColors = shimmerColors(composer)

/** Color lerp, on packed colors' boxes, giving the packed result. */
fun f1.O_2.v(start: Color, stop: Color, fraction: Float): Long = lerp(start, stop, fraction).value.toLong()

/** Writes the size of the laid out column into [columnSize] (kind 7, the only one built here). */
class ScreenSlotColors(private val columnSize: MutableState<IntSize>, private val kind: Int) : (LayoutCoordinates) -> Unit {
    // Each layout pass reads the coordinates' pixel size and hands it to a ColumnSizeUpdater built
    // on columnSize. Readers of that state recompose when it changes.
    override fun invoke(coordinates: LayoutCoordinates) = ColumnSizeUpdater(columnSize).invoke(coordinates.size)
}

/** IconButton with every argument given (no defaults mask); no [content] leaves it empty. */
fun E0.l4_2.d(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: androidx.compose.material3.IconButtonColors?,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?, content: Function2<Composer, Int, Unit>?,
    composer: Composer, changed: Int,
) = f(onClick, modifier, enabled, colors, interactionSource, content ?: { _: Composer, _: Int -> }, composer, changed, if (colors == null) 8 else 0)

/** onGloballyPositioned, for a callback held as a Java function type. */
fun androidx.compose.ui.layout.a_2.d(modifier: Modifier, onGloballyPositioned: kotlin.jvm.functions.Function1<*, *>): Modifier =
    d(modifier, onGloballyPositioned as Function1<*, *>)
