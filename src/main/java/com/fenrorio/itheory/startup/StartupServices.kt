/*
 * Start-up helpers: analytics collection is switched on only when the logger is the Firebase one,
 * and ads are loaded for every destination in the background.
 */
package com.fenrorio.itheory.startup

import app.analytics.AnalyticsLogger
import app.analytics.FirebaseEventLogger
import handlers.AdDestination
import handlers.AdRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Turns on the collection of the app's analytics events, once at start. */
internal fun AnalyticsLogger.initialize() {
    (this as? FirebaseEventLogger)?.firebaseAnalytics?.setAnalyticsCollectionEnabled(true)
}

/** Loads the full-screen ad of each destination ahead of its showing, while ads are shown. */
internal fun AdRepository.preLoadAd() {
    // The scope is made here and not kept, so the call returns at once, the caller cannot cancel
    // the loading, and the work runs on the IO pool.
    CoroutineScope(Dispatchers.IO).launch {
        // The ad check runs inside the coroutine, off the calling thread.
        if (shouldShowAds()) {
            AdDestination.entries.forEach { loadAd(it) }
        }
    }
}
