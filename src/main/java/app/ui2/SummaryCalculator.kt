package app.ui2

/** The practice screen's summary figures. */
object SummaryCalculator {
    /**
     * The time (in seconds) for [count] questions of a test whose [duration] is set for [limit]
     * questions: the set's whole time when the test holds that many, a share of it when fewer.
     */
    fun estimate(duration: Int, count: Int, limit: Int): Long =
        if (limit <= 0 || count >= limit) duration.toLong() else duration.toLong() * count / limit
}
