package app.checkout

import repository.LocalRepository
import app.flow2.SessionManager
import kotlinx.coroutines.coroutineScope

/**
 * Holds the two repositories that the sync loaders read from.
 */
class Repositories(
    val fusedRepository: SessionManager,
    val localRepository: LocalRepository,
) {
    /** Hands each finished learn test to the session manager (ItemSyncJob), as the database sync does first. */
    suspend operator fun invoke() = coroutineScope { PendingItemsLoader(this, this@Repositories).run() }
}
