/*
 * Hands one item id to setLastSync on the repositories' session manager.
 */
package app.checkout

class ItemSyncJob(
    private val repositories: Repositories,
    private val itemId: Long,
) {
    suspend fun run() {
        val repo = repositories.fusedRepository
        repo.setLastSync(itemId)
    }
}
