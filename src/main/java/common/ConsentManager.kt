/*
 * Shared state between the consent request and ConsentUpdateListener, which reads the callback.
 */
package common

import callbacks.ConsentReadyCallback
import com.google.android.ump.ConsentInformation

/**
 * Holds the consent information of the request MainActivity starts, and the callback that runs
 * once that request has answered.
 */
class ConsentManager {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: ConsentInformation

    var onConsentGathered: ConsentReadyCallback? = null
}
