/*
 * Runs the exam countdown as a suspend lambda. Each tick recomputes the seconds left from the wall
 * clock rather than subtracting one, so a late tick doesn't make the count drift.
 */
package app.lesson.bottom

import androidx.compose.runtime.MutableIntState
import app.lesson.Loaded
import app.player.state.QuestionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The exam simulation's countdown: writes the seconds left of the test's time (maxTime seconds
 * from its creation) every second, and when none are left calls onTimeUp once and stops.
 */
class TestCountdownEffect(
    private val state: Loaded,
    private val onTimeUp: () -> Unit,
    private val callbacks: QuestionViewModel,
    private val secondsLeft: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // maxTime is in seconds and createdTimeStamp in milliseconds: a test created at t with a
        // maxTime of 1800 ends at t + 1,800,000.
        val end = state.createdTimeStamp + state.maxTime * 1000L
        while (true) {
            // This rounds up: 1500 ms left gives 2, and 1 ms gives 1. From 0 ms down the result is
            // 0; at −2000 ms the sum is −1001, and coerceAtLeast lifts the resulting −1 to 0.
            val left = ((end - System.currentTimeMillis() + 999L) / 1000L).coerceAtLeast(0L)
            secondsLeft.intValue = left.toInt()
            // onTimeUp fires on the first tick that reaches 0 and the loop ends, so it runs once
            // per invocation.
            if (left == 0L) {
                onTimeUp()
                return
            }
            delay(1000L)
        }
    }
}
