package app.checkout

/** The info-link query (TypeQueryFactory) under the name the settings view model takes it by. */
typealias ContentRepository = TypeQueryFactory
