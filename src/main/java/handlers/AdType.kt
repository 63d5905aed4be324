/*
 * Tells banner requests apart from full-screen ones in reports; maybeShowAdIfNeeded always reports
 * INTERSTITIAL.
 */
package handlers

/** The kind of ad: a banner inside a screen, or one shown full screen over the activity. */
enum class AdType {
    BANNER,
    INTERSTITIAL,
}
