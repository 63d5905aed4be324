/*
 * Hands one item id to setLastSync on the session manager, which it reaches by casting the
 * mapper's scopeProvider.
 */
package app.checkout

import app.runtime2.RemoteDataMapper

class ItemLoadJob(
    private val remote: RemoteDataMapper,
    private val itemId: Long,
) {
    suspend fun run() {
        val repo = remote.scopeProvider as ScopeProvider
        repo.fusedRepository.setLastSync(itemId)
    }
}
