package app.checkout

import app.flow2.LocalRepositoryImpl
import app.runtime2.RemoteDataMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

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
