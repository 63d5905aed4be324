/*
 * Forwards analytics events to Firebase Analytics. Each event's extras are folded into one
 * Firebase parameter bundle, which is logged under the event's type.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder

class FirebaseEventLogger(
    val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsLogger {

    override fun logEvent(
        event: AnalyticsEvent
    ) : Unit {
        firebaseAnalytics.run {
            logEvent(
                event.type,
                event.extras
                    .fold(ParametersBuilder()) { bundle, (key, value) ->
                        when (key) {
                            "value"->bundle.param(
                                key.truncate(40),
                                value.toFloat().toDouble(),
                            )
                            else -> bundle.param(
                                key.truncate(40),
                                value.truncate(100),
                            )
                        }
                        // The fold hands back the same builder on every step, so all pairs collect
                        // in one bundle. The "value" key is turned into a number via Float then
                        // Double, and every other value is passed through truncate(100). Every key
                        // is passed through truncate(40).
                        bundle
                    }
                    .bundle
            )
        }
    }
}
