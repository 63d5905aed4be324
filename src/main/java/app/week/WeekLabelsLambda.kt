package app.week

import `j$`.time.LocalDate
import `j$`.time.format.TextStyle
import java.util.Locale

class WeekLabelsLambda() : suspend () -> @JvmSuppressWildcards List<String> {
    override suspend fun invoke(): @JvmSuppressWildcards List<String> {
        val date = LocalDate.now()
        val range = WeekUtils.weekRange(date)
        return (0..6).map {
            range.first.plusDays(it.toLong()).dayOfWeek.getDisplayName(
                TextStyle.SHORT,
                Locale.getDefault()
            )
        }
    }
}
