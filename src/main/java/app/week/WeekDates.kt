package app.week

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** The local date of a point in time given in epoch milliseconds, in the device's time zone. */
fun dateFromEpochMillis(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

/** Every day from this date up to and including [end]; empty when [end] lies before it. */
fun LocalDate.daysThrough(end: LocalDate): Sequence<LocalDate> =
    generateSequence(this) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }
