@file:Suppress("UNCHECKED_CAST")

package app.calendar

import app.week.WeekUtils
import kotlinx.coroutines.flow.Flow

/** The short names of the weekdays from Monday to Sunday: the week helpers' week flow. */
val weekdayLabels: Flow<List<String>> get() = WeekUtils.weekFlow as Flow<List<String>>
