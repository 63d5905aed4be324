package app.domain

/** Transforms of combined statistic flows. */
object Combiners {
    /** The day overview: the entries, daily statistics, progress and preferences, as one array. */
    val dailyOverview: suspend (Any?, Any?, Any?, Any?) -> Any? = { entries, daily, progress, preferences ->
        arrayOf(entries, daily, progress, preferences)
    }
}
