/*
 * Builds the day grid data for a range as a suspending block. It widens the range to include
 * today, expands both ends to whole weeks through WeekUtils.weekRange, and tags each day with a
 * DayStatus.
 */
package app.ui

import app.week.WeekUtils
import app.week.daysThrough
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate

class DayStatusLoader(
    val fromMillis: Long,
    val toMillis: Long?,
    val getProgress: (LocalDate) -> Float
) : suspend (CoroutineScope) -> DayRangeData {

    override suspend fun invoke(scope: CoroutineScope): DayRangeData {
        val fromMs = fromMillis
        // без даты окончания берём 60 дней вперёд
        val toMs = toMillis ?: (System.currentTimeMillis() + 5184000000L)

        // Swaps reversed bounds, so a from after to still gives a forward range.
        val (minMs, maxMs) = if (fromMs <= toMs) fromMs to toMs else toMs to fromMs
        // futureMax is never earlier than now, so the grid always reaches the current week.
        val futureMax = if (maxMs < System.currentTimeMillis()) System.currentTimeMillis() else maxMs

        val rawStart = WeekUtils.dateFromEpochMillis(minOf(minMs, System.currentTimeMillis()))
        val rawEnd = WeekUtils.dateFromEpochMillis(futureMax)

        val weekStart = WeekUtils.weekRange(rawStart).first
        val weekEnd = WeekUtils.weekRange(rawEnd).second

        val dayList = weekStart.daysThrough(weekEnd).toList()

        val startDate = WeekUtils.dateFromEpochMillis(fromMillis)
        val endDate = toMillis?.let { WeekUtils.dateFromEpochMillis(it) }
        val today = LocalDate.now()

        // Checks run in order and the first match wins. A day before the start is BEFORE even when
        // it is today, and today takes precedence over START and FINISH. A past day with negative
        // progress is EMPTY.
        val statuses = dayList.map { d: LocalDate ->
            when {
                d.isBefore(startDate) -> DayStatus.BEFORE
                d == today -> DayStatus.TODAY
                d == startDate -> DayStatus.START
                d == endDate -> DayStatus.FINISH
                d.isAfter(today) -> DayStatus.FUTURE
                getProgress(d) < 0f -> DayStatus.EMPTY
                else -> DayStatus.PROGRESS
            }
        }
        return DayRangeData(weekStart, weekEnd, dayList, statuses)
    }
}
