/*
 * Aliases only, with no behavior; any change belongs in app.analytics and app.analytics2.
 */
package tracking

/** The analytics logger and its event under the names the activity and the sync worker use. */
typealias AnalyticsHelper = app.analytics.AnalyticsLogger
typealias AnalyticsEvent = app.analytics2.AnalyticsEvent
