package app.analytics

/** An event's key/value pair: the same class as app.analytics2.Param, under the name the view models use. */
typealias AnalyticsParam = app.analytics2.Param
