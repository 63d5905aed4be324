/*
 * Builds a finished test at each level and checks that isPassed follows the level alone.
 */
package app.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** A finished test counts as passed at the levels GOOD and PERFECT only. */
class TestPassTest {

    private fun testAt(level: LevelKind) = LocalTest(
        RunState.FINISHED, ContentMode.TEST, "config", null, null,
        0L, 0L, 1L, 0, TestStatistic(0.5f, 20, 3, 17, 0, level), false, 1L,
    )

    @Test
    fun onlyGoodAndPerfectPass() {
        // The expected map names four levels, so a LevelKind entry added later makes this equality
        // fail until it is listed here.
        val passed = LevelKind.entries.associateWith { testAt(it).isPassed }
        assertEquals(
            mapOf(LevelKind.FAILED to false, LevelKind.BAD to false, LevelKind.GOOD to true, LevelKind.PERFECT to true),
            passed,
        )
    }
}
