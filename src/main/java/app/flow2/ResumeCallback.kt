/*
 * Adapts a one-argument callback so a callback-based loader can be awaited as a suspended
 * coroutine.
 */
package app.flow2

import android.location.Location
import app.model.ProtectionResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

// kind 0 resumes with a protection result, any other kind with a location's coordinates
class ResumeCallback(
    private val kind: Int,
    private val continuation: Continuation<Any>
) : Function1<Any?, Unit> {
    /**
     * A continuation may be resumed only once, so the loader must call this at most once.
     */
    override fun invoke(result: Any?) {
        when (kind) {
            // A null or non-ProtectionResult value makes this cast throw.
            0 -> continuation.resume(result as ProtectionResult)
            else -> {
                // The cast is nullable, so null reaches the exception branch instead of failing
                // here. Any other non-Location value still throws.
                val location = result as Location?
                if (location != null) {
                    continuation.resume(Pair(location.latitude, location.longitude))
                } else {
                    continuation.resumeWithException(Exception("Location is null"))
                }
            }
        }
    }
}
