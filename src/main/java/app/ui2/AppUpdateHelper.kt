/*
 * Requests app update info for this package through a Play Core service and suspends until the
 * resulting task settles. With no connection, it logs error -9 and takes its task from an
 * InstallException(-9). Otherwise it posts a request through the connection, and the result comes
 * back through a task source. The coroutine then resumes at once if the task is already settled,
 * or attaches two callbacks that resume it later.
 */
package app.ui2

import android.util.Log
import com.google.android.play.core.install.InstallException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun P9.e_2.awaitUpdateInfo(): Any? {
    val packageName = this.b.packageName
    val logger = P9.i_2.e
    val service = this.a
    val connection = service.a
    val task: O9.q_2 = if (connection == null) {
        val args = arrayOf<Any>(-9)
        // Level 6 is Log.ERROR, so the message is formatted only when error logging is enabled for
        // the PlayCore tag.
        if (Log.isLoggable("PlayCore", 6)) {
            Log.e("PlayCore", Q9.i_2.b(logger.c, "onError(%d)", *args))
        }
        com.google.android.gms.internal.play_billing.q1_2.B(InstallException(-9))
    } else {
        logger.a("requestUpdateInfo(%s)", packageName)
        val source = O9.i_2()
        val request = P9.g_2(service, source, packageName, source)
        connection.a().post(P9.g_2(connection, source, source, request))
        source.a
    }
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { S9.b_2.b.invoke() }
        if (task.k()) {
            // Settled tasks resume with j()'s value or fail with i()'s exception, which must be
            // non-null or the !! throws.
            if (task.l()) {
                continuation.resume(task.j())
            } else {
                continuation.resumeWith(kotlin.Result.failure(task.i()!!))
            }
        } else {
            val onSuccess = S9.c_2(continuation, 0)
            task.f(O9.j.a, onSuccess)
            task.d(S9.c_2(continuation, 1))
        }
    }
}
