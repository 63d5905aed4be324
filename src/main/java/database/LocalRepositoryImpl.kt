package database

/** The local repository's implementation, under the name the billing screen casts to. */
typealias LocalRepositoryImpl = app.flow2.LocalRepository
