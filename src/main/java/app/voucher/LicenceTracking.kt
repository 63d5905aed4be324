/*
 * Sends one analytics event per licence redemption, carrying two string parameters: the group and
 * the outcome.
 */
package app.voucher

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.analytics.AnalyticsParam

/** Analytics of voucher and licence key redemptions. */
object LicenceTracking {
    /**
     * Logs one redemption: whether it succeeded and the group it unlocked (empty on failure). The
     * code itself is not sent.
     */
    @JvmStatic
    fun logActivation(tracker: AnalyticsLogger, code: String, group: String, success: Boolean) {
        // Every parameter value is a string, so success is sent as "true" or "false", and an empty
        // group is sent as it is.
        tracker.logEvent(
            AnalyticsEvent(
                "licence_activation",
                listOf(AnalyticsParam("group", group), AnalyticsParam("success", success.toString())),
            ),
        )
    }
}
