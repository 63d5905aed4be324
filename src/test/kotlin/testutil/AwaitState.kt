/*
 * Polls a state flow, running the main looper before each read so view-model work can advance, and
 * returns the first matching value.
 */
package testutil

import android.os.Looper
import kotlinx.coroutines.flow.StateFlow
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (a view model's scope) until the state matches, for up to thirty seconds. */
fun <T> StateFlow<T>.await(matches: (T) -> Boolean): T {
    repeat(1500) {
        shadowOf(Looper.getMainLooper()).idle()
        value.let { if (matches(it)) return it }
        Thread.sleep(20)
    }
    throw AssertionError("state stays unmatched: ${value?.javaClass?.name}")
}
