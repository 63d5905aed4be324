/*
 * Suspends until a Lifecycle reaches STARTED and returns at once if it already has. A one-shot
 * observer resumes the coroutine from onStart and is then unregistered.
 */
package app.achievements

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun Lifecycle.awaitStarted() {
    if (currentState >= Lifecycle.State.STARTED) return

    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            val startObserver = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    continuation.resume(Unit)
                }
            }
            // Kept outside the suspend block so the finally block can reach it for removal.
            observer = startObserver
            // Added observers are brought up to the current state, so a start that happens after
            // the check above still calls onStart.
            addObserver(startObserver)
        }
    } finally {
        // The observer is removed on success, failure and cancellation alike.
        observer?.let { removeObserver(it) }
    }
}
