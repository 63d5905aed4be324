package app.local

/** The local repository under the name the content sync uses. */
typealias LocalRepository = repository.LocalRepository
