package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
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

/**
 * One cell per day of [state]: days before the start stay blank, today, the start and the exam day
 * are outlined, a learning day is colored by its [getProgress] (below one half from the low to the
 * middle color, above from the middle to the high one), a day without learning is marked empty, and
 * a day with an unlocked trophy ([hasTrophy]) shows it.
 */
fun LazyGridScope.monthCells(
    state: DayRangeData?,
    getProgress: (LocalDate) -> Float,
    hasTrophy: (LocalDate) -> Boolean,
) {
    val days = state ?: return
    val keys = DayIndexMapper(days, 0)
    val types = DayIndexMapper(days, 1)
    items(days.dayList.size, key = { keys.invoke(it) }, contentType = { types.invoke(it) }) { index ->
        val date = days.dayList[index]
        val colors = shimmerColors()
        val label: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit = {
            Box(Modifier.padding(2.dp)) {
                Text(date.dayOfMonth.toString(), color = colors.textColor, style = MaterialTheme.typography.labelSmall)
                if (hasTrophy(date)) {
                    Icon(AppIcons.trophy, null, Modifier.align(Alignment.Center), tint = colors.accent)
                }
            }
        }
        when (days.typeList[index]) {
            DayStatus.BEFORE -> iconPlaceholder(color = colors.iconColor)
            DayStatus.TODAY -> iconPlaceholder(color = colors.titleColor.copy(alpha = 0.2f), enabled = true, content = label)
            DayStatus.START -> iconPlaceholder(color = colors.subtitleBackground, backgroundColor = colors.subtitleColor, enabled = true, content = label)
            DayStatus.FINISH -> iconPlaceholder(color = colors.dividerColor, enabled = true, content = label)
            DayStatus.PROGRESS -> {
                val fraction = getProgress(date)
                val color = when {
                    fraction == 0.5f -> colors.selectedColor
                    fraction < 0.5f -> lerp(Color.Red, Color.Yellow, fraction * 2)
                    else -> lerp(Color.Yellow, Color.Green, (fraction - 0.5f) * 2)
                }
                iconPlaceholder(color = color, content = label)
            }
            DayStatus.FUTURE -> iconPlaceholder(color = colors.footerColor, content = label)
            DayStatus.EMPTY -> iconPlaceholder(color = colors.footerBackground, backgroundColor = colors.footerColor, enabled = true, content = label)
        }
    }
}
