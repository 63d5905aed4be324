package app.analytics.model

/** An event's key/value pair, under the name the library view model imports it by. */
typealias AnalyticsParam = app.analytics.AnalyticsParam
