package app.week

import kotlinx.coroutines.flow.flow
import `j$`.time.DayOfWeek
import `j$`.time.Instant
import `j$`.time.LocalDate
import `j$`.time.ZoneId
import `j$`.time.temporal.TemporalAdjusters

object WeekUtils {
    val weekFlow = flow(
        WeekFlowCollectLambda()
    )

    fun weekRange(date: LocalDate): Pair<LocalDate, LocalDate> {
        val b = date.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val e = date.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
        return Pair(b, e)
    }

    fun dateFromEpochMillis(l: Long): LocalDate {
        return Instant.ofEpochMilli(l).atZone(ZoneId.systemDefault()).toLocalDate()
    }

}
