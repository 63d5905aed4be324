package app.checkout

import android.content.Context
import android.os.Looper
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
    private val contentDAO: ContentDao,
    private val ioDispatcher: CoroutineDispatcher,
    context: Context
) {
    private val locationClient = G9.a_2(
        context,
        G9.b_2.a,
        h9.b_2.a,
        h9.d_2(Y5.a_2(26), Looper.getMainLooper())
    )

    /**
     * Calls are serialized through the companion mutex, so runs from every instance share one
     * lock, and a second caller waits rather than starting a parallel request.
     */
    suspend fun runLocked() {
        lock.withLock {
            // The request runs on the I/O dispatcher while the lock is held; the lock is released
            // only after the continuation resumes or fails.
            withContext(ioDispatcher) {
                fetchLastLocation()
            }
        }
    }

    /** Requests the last known location and suspends until the task completes. */
    private suspend fun fetchLastLocation(): Any? = suspendCancellableCoroutine { continuation ->
        val client: h9.e_2 = locationClient
        val request = i9.j()
        request.b = true
        request.a = A.c_2(client, 24)
        request.d = 2414
        val task = client.b(0, request.a())
        // Exactly one of these listeners resumes the continuation: success resumes with the
        // result, failure rethrows the error from the suspended call.
        task.f(O9.j.a) { result -> continuation.resume(result) }
        task.d { error -> continuation.resumeWithException(error) }
    }

    /**
     * The lock lives in the companion, so it is shared by all instances rather than per fetcher.
     */
    companion object {
        @JvmField
        var fetched: Boolean = false

        /** Prevents concurrent runs of [runLocked]. */
        private val lock = Mutex()
    }
}
