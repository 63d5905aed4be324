package app.repository

/** The local repository under the name the session manager uses. */
typealias LocalRepository = repository.LocalRepository
