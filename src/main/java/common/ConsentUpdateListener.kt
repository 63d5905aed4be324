/*
 * Registered as both listeners of a consent info update, it turns the two outcomes into one
 * callback call.
 */
package common

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Answers the consent information update; success and failure both hand on to the manager's
 * callback, the failure with its error.
 */
class ConsentUpdateListener(
    private val consentManager: ConsentManager,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateSuccess() {
        // null marks success; when no callback is set, both outcomes are dropped.
        consentManager.onConsentGathered?.onConsentInfoUpdated(null)
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        consentManager.onConsentGathered?.onConsentInfoUpdated(error)
    }
}
