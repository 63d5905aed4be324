/*
 * The ad behaviour lives in default methods, so an implementation need only supply report. By
 * default, shouldShowAds is false, loadAd does nothing, requestAd reports at once, and
 * maybeShowAdIfNeeded reports an interstitial only when shouldShowAds allows it.
 */
package handlers

import android.app.Activity
import android.content.Context

/**
 * The app's ads: whether they are shown, requesting a banner, loading and showing a full-screen ad
 * at a destination, and the report of each request. The app binds app.callback.EmptyReporter,
 * which has no ad network behind it; the members it leaves are what such a repository does: it
 * shows no ads, so a request only goes to [report].
 */
interface AdRepository {
    /** Receives what happened to an ad of [type]; [message] names it, or is null. */
    fun report(context: Any, type: AdType, message: String?)

    /** Whether ads are shown at all; without an ad network, none are. */
    suspend fun shouldShowAds(): Boolean = false

    /** Requests an ad of [type] for [placement]; the banner's view is shown once one arrives. */
    fun requestAd(context: Context, type: AdType, placement: String) {
        // The placement goes in as the report's message; requesting reaches nothing else by
        // default.
        report(context, type, placement)
    }

    /** Loads the full-screen ad for [destination] ahead of showing it, while ads are shown. */
    suspend fun loadAd(destination: AdDestination) {
        // Without an ad network there is nothing to load.
    }

    /** Shows the full-screen ad for [destination] over [activity] when ads are shown. */
    suspend fun maybeShowAdIfNeeded(destination: AdDestination, activity: Activity) {
        // With the default shouldShowAds this branch is skipped. An implementation that returns
        // true gets one interstitial report per call, with the destination's placement as the
        // message.
        if (shouldShowAds()) {
            report(activity, AdType.INTERSTITIAL, destination.placement)
        }
    }
}
