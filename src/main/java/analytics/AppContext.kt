package analytics

/** The analytics logger under the name the protection collector takes it by. */
typealias AppContext = app.analytics.AnalyticsLogger
