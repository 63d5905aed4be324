package app.test.data

import app.model.LocalTest

/**
 * One test of the test history: a finished or a paused test, with the id the screen hands to its
 * result or resume call and the share of points it reached.
 */
data class TestProgressItem(val test: LocalTest) {
    /** The test's row id; a test not yet stored has none and gives -1. */
    val id: Int get() = test.id?.toInt() ?: -1

    /** The share of points reached, 0 to 1, as the history chart draws it. */
    val percent: Float get() = test.statistic.percent
}
