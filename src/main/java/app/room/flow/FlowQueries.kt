/*
 * Turns an untyped DAO query into a Room flow of the caller's type.
 */
package app.room.flow

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/** androidx.room.CoroutinesRoom's createFlow: a flow that queries again when one of the tables changes (the DAO's
 * callables are untyped; the flow has the type its caller declares). */
object FlowQueries {
    /**
     * The cast is unchecked, so a caller that names the wrong type gets a ClassCastException only
     * when a collector uses a value.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, callable: Callable<*>): Flow<R> =
        CoroutinesRoom.createFlow(db, inTransaction, tableNames, callable as Callable<R>)
}
