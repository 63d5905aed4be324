/*
 * Lets a subclass give its SQL through c, which Room compiles when the statement is first
 * acquired. Each call to a is paired with a call to k on the same wrapper.
 */
package L0

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * androidx.room.SharedSQLiteStatement: one compiled statement that a DAO reuses. The subclass gives
 * its SQL as c; a acquires the statement (bindings cleared) and k hands it back.
 */
abstract class a_2(database: RoomDatabase) : SharedSQLiteStatement(database) {
    abstract fun c(): String

    override fun createQuery(): String = c()

    fun a(): l4.k_2 = l4.k_2(acquire())

    fun k(statement: l4.k_2) = release(statement.statement)
}
