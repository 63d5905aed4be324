/*
 * Finishes a User Messaging Platform consent update. A failure is logged and ends there; on
 * success the platform is asked to load and show its form.
 */
package callbacks

import android.app.Activity
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import logging.AppLog

/**
 * Runs once the consent information has been updated: shows the consent form over the activity
 * when one is required. A failed update shows nothing.
 */
class ConsentReadyCallback(private val activity: Activity) {

    fun onConsentInfoUpdated(error: FormError?) {
        if (error != null) {
            AppLog.log("Consent update failed: ${error.errorCode} ${error.message}")
            return
        }
        // The platform decides whether a form is needed; a form error is only logged and never
        // retried.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
            if (formError != null) AppLog.log("Consent form failed: ${formError.errorCode} ${formError.message}")
        }
    }
}
