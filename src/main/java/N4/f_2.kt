/*
 * Gives Java callers static names for Room's coroutine helpers and for Kotlin's lazy. The flow
 * from j runs callable again whenever a table in tableNames changes. m always wraps its callable
 * in a transaction. n does so only when inTransaction is true, and cancels signal if the coroutine
 * is cancelled.
 */
package N4

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * androidx.room.CoroutinesRoom: j is createFlow, m runs a callable in a transaction and n runs one
 * with a cancellation signal; M is kotlin's lazy.
 */
object f_2 {
    @JvmStatic
    fun <R> j(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<R>): Flow<R> =
        CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable)

    @JvmStatic
    suspend fun <R> m(db: RoomDatabase, callable: Callable<R>): R = CoroutinesRoom.execute(db, true, callable)

    @JvmStatic
    suspend fun <R> n(db: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal?, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, inTransaction, signal, callable)

    @JvmStatic
    fun <T> M(initializer: () -> T): Lazy<T> = lazy(initializer)
}
