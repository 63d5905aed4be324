/*
 * Bridges Room's update and delete adapter to short-named subclasses. Room asks createQuery and
 * bind, which forward to c and n, with the statement wrapped in l4.k_2. p runs the statement once
 * for each entity.
 */
package g4

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * androidx.room.EntityDeletionOrUpdateAdapter: the app's update adapters give the query as c and
 * bind as n; p updates a list or an array of rows (handleMultiple).
 */
abstract class UpdateAdapter(database: RoomDatabase) : EntityDeletionOrUpdateAdapter<Any>(database) {
    abstract fun c(): String

    abstract fun n(statement: l4.k_2, entity: Any)

    override fun createQuery(): String = c()

    override fun bind(statement: SupportSQLiteStatement, entity: Any) = n(l4.k_2(statement), entity)

    /**
     * handleMultiple adds up the rows affected across all entities, so an empty input returns 0.
     */
    fun p(entities: Iterable<Any>): Int = handleMultiple(entities)

    fun p(entities: Array<out Any>): Int = handleMultiple(entities)
}
