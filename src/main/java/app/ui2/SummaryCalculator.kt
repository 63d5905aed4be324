package app.ui2

/** The practice screen's summary figures. */
object SummaryCalculator {
    /**
     * The time (in seconds) of a test of [count] questions from a set whose tests take [duration]
     * and hold up to [limit] questions: the set's whole time, whatever the count, as the finished
     * test's grade (FusedTest.evaluate) and the resume of a paused test count it.
     */
    fun estimate(duration: Int, count: Int, limit: Int): Long = duration.toLong()
}
