/*
 * Holds the learning calendar's data and wiring: a date range of whole weeks with one status per
 * day, the colours the calendar draws with, and helpers. The helpers load the days, choose the
 * item to scroll to, add the weekday header and fill a loading grid. dayList and typeList are
 * parallel, so they must keep the same length and order; a position found in typeList is used as
 * the position of that day. loadMonth and weekdayHeader pass their arguments to loader objects,
 * and shimmerCells emits 98 placeholder cells.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

/**
 * The days a learning calendar shows: whole weeks from [weekStart] (a Monday) to [weekEnd] (a
 * Sunday), each day of [dayList] with its status at the same index of [typeList].
 */
data class DayRangeData(
    val weekStart: LocalDate,
    val weekEnd: LocalDate,
    val dayList: List<LocalDate>,
    val typeList: List<DayStatus>,
)

/** What a calendar day shows; the day cells switch on the ordinal. */
enum class DayStatus { BEFORE, TODAY, START, FINISH, PROGRESS, FUTURE, EMPTY }

/** The loaded days of the calendar, under the name the calendar's content gives them. */
typealias EventProcessorState = DayRangeData

/** The colors of the learning calendar's cells, labels and loading shimmer. */
data class CalendarColors(
    val textColor: Color,
    val borderColor: Color,
    val accent: Color,
    val titleColor: Color,
    val subtitleColor: Color,
    val selectedColor: Color,
    val iconColor: Color,
    val dividerColor: Color,
    val contentColor: Color,
    val subtitleBackground: Color,
    val footerColor: Color,
    val footerBackground: Color,
    val emptyColor: Color,
    val shimmerStart: Color,
    val shimmerEnd: Color,
)

/** The item to scroll the calendar to once loaded: today, or the first day where today isn't shown. */
class ScrollIndexLoader(private val data: DayRangeData) : suspend (CoroutineScope) -> Int {
    /**
     * indexOf gives -1 when no day is TODAY, and coerceAtLeast lifts that to 0. Statuses [BEFORE,
     * BEFORE, TODAY] give 2, while [FUTURE, FUTURE] give 0.
     */
    override suspend fun invoke(scope: CoroutineScope): Int = data.typeList.indexOf(DayStatus.TODAY).coerceAtLeast(0)
}

/** Loads the calendar's days from [fromMillis] to [toMillis] into [monthState] and scrolls [gridState] to today. */
suspend fun CoroutineScope.loadMonth(
    gridState: LazyGridState,
    fromMillis: Long,
    toMillis: Long?,
    getProgress: (LocalDate) -> Float,
    monthState: MutableState<DayRangeData?>,
) = ProgressStateLoader(gridState, fromMillis, toMillis, getProgress, monthState).invoke(this)

/** The weekday labels over the calendar's columns, with [spacing] between them. */
fun LazyListScope.weekdayHeader(labels: List<String>, spacing: Dp) =
    WeekDaysContent(spacing.value, mutableStateOf(labels)).invoke(this)

/** The loading calendar: fourteen weeks of cells in the shimmer's [color]. */
fun LazyGridScope.shimmerCells(color: Color) = items(98) { iconPlaceholder(color = color) }
