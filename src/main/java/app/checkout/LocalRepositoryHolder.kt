package app.checkout

import repository.LocalRepository

/**
 * Wraps a LocalRepository so it can be passed around as a single dependency.
 */
class LocalRepositoryHolder(val localRepository: LocalRepository, val kind: Int = 0)
