/*
 * Writes each message to logcat at debug level under the tag InstallReferrer.
 */
package logs

import android.util.Log

/** Logs the referrer steps at debug level. */
object DebugLog {
    @JvmStatic
    fun write(message: String) {
        Log.d("InstallReferrer", message)
    }
}
