/*
 * Transaction calls must run in the order c, p, k. Calling k without p rolls the work back, so k
 * belongs in a finally block.
 */
package g4

import androidx.room.RoomDatabase

/**
 * androidx.room.RoomDatabase: c begins a transaction, p marks it successful and k ends it; d
 * compiles a statement.
 */
abstract class r_2 : RoomDatabase() {
    fun c() = beginTransaction()

    fun p() = setTransactionSuccessful()

    fun k() = endTransaction()

    fun d(sql: String): l4.k_2 = l4.k_2(compileStatement(sql))
}
