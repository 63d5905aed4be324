package app.checkout

import android.content.Context
import location.LocationServices
import app.content.query.ContentDao
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Fetches the last known location of the device.
 *
 * @param contentDAO The content DAO.
 * @param ioDispatcher A coroutine dispatcher generally used for I/O operations.
 * @param context The application context.
 */
class LocationFetcher(
    val contentDAO: ContentDao,
    private val ioDispatcher: CoroutineDispatcher,
    context: Context
) {
    private val locationClient = LocationServices.getFusedLocationProviderClient(context)

    /**
     * Calls are serialized through the companion mutex, so runs from every instance share one
     * lock, and a second caller waits rather than starting a parallel request.
     */
    suspend fun runLocked() {
        lock.withLock {
            // The request runs on the I/O dispatcher while the lock is held; the lock is released
            // only after the continuation resumes or fails.
            withContext(ioDispatcher) {
                LocationUpdateJob(this@LocationFetcher).run(this)
            }
        }
    }

    /** Requests the last known location and suspends until the task completes. */
    suspend fun awaitLastLocation(): Pair<Number, Number> = suspendCancellableCoroutine { continuation ->
        val task = locationClient.lastLocation
        // Exactly one of these listeners resumes the continuation: success resumes with the
        // result, failure rethrows the error from the suspended call.
        task.addOnSuccessListener { result ->
            if (result != null) continuation.resume(result.latitude to result.longitude)
            else continuation.resumeWithException(IllegalStateException("No last location"))
        }
        task.addOnFailureListener { error -> continuation.resumeWithException(error) }
    }

    /**
     * The lock lives in the companion, so it is shared by all instances rather than per fetcher.
     */
    companion object {
        @JvmField
        var loaded: Boolean = false

        /** Prevents concurrent runs of [runLocked]. */
        private val lock = Mutex()
    }
}
