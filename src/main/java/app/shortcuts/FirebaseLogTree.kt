/*
 * Forwards log calls of any priority other than verbose, debug or info to Crashlytics: each sets
 * the priority, tag and a message cut to 100 characters as custom keys, then records the exception
 * if one was given, or else logs a "timber" analytics event carrying the message.
 */
package app.shortcuts

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import Vc.b_2

class FirebaseLogTree(
    private val analytics: FirebaseAnalytics
) : b_2() {

    override fun d(priority: Int, tag: String?, message: String, t: Exception?) {
        val truncatedMessage = message.take(100)

        if (priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO) {
            runCatching {
                FirebaseCrashlytics.getInstance().apply {
                    setCustomKey("priority", priority)
                    setCustomKey("tag", tag ?: "")
                    setCustomKey("message", truncatedMessage)
                    if (t == null) {
                        analytics.logEvent("timber", Bundle().apply { putString("name", truncatedMessage) })
                    } else {
                        recordException(t)
                    }
                }
            }.onFailure { e ->
                e.printStackTrace()
                // A failure while reporting is printed and recorded to Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
