/*
 * Runs suspending database work as one Room transaction.
 */
package app.transaction

import androidx.room.RoomDatabase
import androidx.room.withTransaction

/** Runs a suspending block inside one transaction of the database (room-ktx withTransaction). */
object TransactionRunner {
    /**
     * If block throws, withTransaction rolls back and rethrows, so the block's writes are either
     * all kept or all dropped. Otherwise the block's value is returned.
     */
    suspend fun <R> runInTransaction(database: RoomDatabase, block: suspend () -> R): R =
        database.withTransaction { block() }
}
