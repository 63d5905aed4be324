package data

/** The mapper under the name this package uses (app.runtime2.RemoteDataMapper). */
typealias RemoteDataMapper = app.runtime2.RemoteDataMapper
