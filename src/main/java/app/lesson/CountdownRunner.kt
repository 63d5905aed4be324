/*
 * Decrements counter once per second while it is positive, then runs action; from 3 that takes
 * about three seconds, from 0 none.
 */
package app.lesson

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

class CountdownRunner(
    private val action: () -> Unit,
    private val counter: MutableIntState
) {
    suspend fun run() {
        while (counter.intValue > 0) {
            delay(1000)
            counter.intValue--
        }
        action()
    }
}
