/*
 * Forwards bind and execute calls to a SupportSQLiteStatement.
 */
package l4

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * androidx.sqlite.db.SupportSQLiteStatement: u binds a long, g a string and I a null; c runs an
 * insert (the new row id) and e an update or delete (the rows changed).
 */
class k_2(val statement: SupportSQLiteStatement) {
    /**
     * Bind indices start at 1, as in SQLite.
     */
    fun u(index: Int, value: Long) = statement.bindLong(index, value)

    fun g(index: Int, value: String) = statement.bindString(index, value)

    fun I(index: Int) = statement.bindNull(index)

    /**
     * The new row id, or -1 if nothing was inserted.
     */
    fun c(): Long = statement.executeInsert()

    fun e(): Int = statement.executeUpdateDelete()
}
