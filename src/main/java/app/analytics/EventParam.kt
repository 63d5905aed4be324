package app.analytics

/** An event's key/value parameter under the name the favourite event uses. */
typealias EventParam = app.analytics2.Param
