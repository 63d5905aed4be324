package app.achievements2

/** A finished test's rank entry, as the statistic's score list holds it. */
typealias Result = app.model.Rank
