package app.model

/** A category's answer counts under the name the progress mapping builds them by. */
typealias CategoryStats = CategoryStatistic
