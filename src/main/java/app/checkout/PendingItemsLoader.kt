/*
 * Reads the ids of local tests that are FINISHED in LEARN mode. It runs an ItemSyncJob for each id
 * concurrently in the given scope and returns once all of them have completed.
 */
package app.checkout

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.queries.TestQueryCallable
import app.flow2.LocalRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class PendingItemsLoader(
    private val scope: CoroutineScope,
    private val repositories: Repositories,
) {
    suspend fun run(): List<Unit> {
        val dao = (repositories.localRepository as LocalRepositoryImpl).dao
        // The 2 is the number of bind arguments, and the two strings fill positions 1 and 2 in
        // order.
        val query = RoomSQLiteQuery.acquire("SELECT id FROM localtest WHERE state = ? AND mode = ?", 2)
        query.bindString(1, "FINISHED")
        query.bindString(2, "LEARN")
        val signal = CancellationSignal()
        // If no rows match, the list is empty, no jobs start, and the result is an empty list.
        val ids = CoroutinesRoom.execute(dao.db, false, signal, TestQueryCallable(dao, query, 4)) as List<Long>
        return ids
            .map { id ->
                scope.async {
                    ItemSyncJob(repositories, id).run()
                }
            }
            .awaitAll()
    }
}
