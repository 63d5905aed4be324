package app.runtime

/** The view models' data access, under the name this package's callers use. */
typealias ConfigRepository = app.config.ConfigRepository
