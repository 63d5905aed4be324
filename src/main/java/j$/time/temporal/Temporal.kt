package `j$`.time.temporal

/** java.time.temporal.TemporalAdjusters under the package name of its desugared copy. */
object TemporalAdjusters {
    @JvmStatic
    fun previousOrSame(dayOfWeek: java.time.DayOfWeek): java.time.temporal.TemporalAdjuster =
        java.time.temporal.TemporalAdjusters.previousOrSame(dayOfWeek)

    @JvmStatic
    fun nextOrSame(dayOfWeek: java.time.DayOfWeek): java.time.temporal.TemporalAdjuster =
        java.time.temporal.TemporalAdjusters.nextOrSame(dayOfWeek)
}
