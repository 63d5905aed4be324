/*
 * Writes verbose log lines under one fixed tag, so logcat can filter them.
 */
package referrerlog

import android.util.Log

/** Logs the install referrer client's steps. */
object ReferrerLog {
    @JvmStatic
    fun verbose(message: String) {
        Log.v("InstallReferrerClient", message)
    }
}
