/*
 * Adapts Room's EntityInsertionAdapter for short-named subclasses. createQuery and bind forward to
 * c and n, s and r run inserts, and a with k expose acquiring and releasing the adapter's shared
 * statement.
 */
package g4

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * androidx.room.EntityInsertionAdapter: the app's adapters give the query as c and bind as n; s
 * inserts one row and returns its row id, r inserts an array of rows.
 */
abstract class i_2(database: RoomDatabase) : EntityInsertionAdapter<Any>(database) {
    abstract fun c(): String

    abstract fun n(statement: l4.k_2, entity: Any)

    override fun createQuery(): String = c()

    override fun bind(statement: SupportSQLiteStatement, entity: Any) = n(l4.k_2(statement), entity)

    /**
     * The row id comes from the insert; when the SQL ignores a conflicting row, the result is -1.
     */
    fun s(entity: Any): Long = insertAndReturnId(entity)

    /** Acquires the adapter's statement (a) and hands it back (k). */
    fun a(): l4.k_2 = l4.k_2(acquire())

    /**
     * k must receive the wrapper returned by a, since it releases that wrapper's statement back to
     * the adapter.
     */
    fun k(statement: l4.k_2) = release(statement.statement)

    /** Inserts every row of the array. */
    fun r(entities: Array<out Any>) = insert(entities)
}
