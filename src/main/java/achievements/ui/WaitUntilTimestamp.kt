/*
 * Suspends until a wall-clock time, then reports when it resumed.
 */
package achievements.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/** Waits until [targetTime] (epoch millis) and gives the time it woke at. */
class WaitUntilTimestamp(private val targetTime: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long {
        // A targetTime already past gives a negative delay, which returns at once.
        delay(targetTime - System.currentTimeMillis())
        // The returned time can be later than targetTime, by the dispatch delay.
        return System.currentTimeMillis()
    }
}
