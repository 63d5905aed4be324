package app.checkout

import app.flow2.LocalRepositoryImpl
import app.runtime2.RemoteDataMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class ItemIdsLoader(
    private val scope: CoroutineScope,
    private val database: RemoteDataMapper,
) {
    /**
     * Starts one ItemLoadJob per test id in scope; any failure fails awaitAll, and no ids gives an
     * empty list.
     */
    suspend fun run() = (database.localRepository as LocalRepositoryImpl).getTestIds()
        .map { id ->
            scope.async {
                ItemLoadJob(database, id).run()
            }
        }
        .awaitAll()
}

/**
 * The test history's delete: every stored test id goes through ItemLoadJob (the session manager's
 * setLastSync); the mapper holds the session scope first and the local repository second.
 */
suspend fun RemoteDataMapper.deleteTests() = coroutineScope { ItemIdsLoader(this, this@deleteTests).run() }
