package app.flow2

/** The local repository under the name the checkout jobs cast to. */
typealias LocalRepositoryImpl = LocalRepository
