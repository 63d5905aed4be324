package app.flow2

/** The local repository's implementation under the name the sync loaders cast to. */
typealias LocalRepositoryImpl = LocalRepository
