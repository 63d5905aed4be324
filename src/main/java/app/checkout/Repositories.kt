package app.checkout

import app.flow2.LocalRepository
import app.flow2.SessionManager

/**
 * Holds the two repositories that the sync loaders read from.
 */
class Repositories(
    val fusedRepository: SessionManager,
    val localRepository: LocalRepository,
)
