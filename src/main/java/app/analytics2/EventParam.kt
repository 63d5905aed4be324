package app.analytics2

/** An event's key/value pair under the name the event builders use. */
typealias EventParam = Param

/** The analytics logger under the name the screen-view effect uses. */
typealias AnalyticsTracker = app.analytics.AnalyticsLogger
