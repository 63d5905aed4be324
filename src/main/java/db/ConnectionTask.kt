/*
 * Keeps search queries with the time they were run in recentSearchQueries. upsert inserts a query
 * or rewrites the row with the same text, the flow re-reads the newest rows whenever Room reports
 * a change to that table, and clear deletes all rows. Dates are stored as epoch milliseconds and
 * read back as Instants.
 */
package db

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.search.RecentSearchQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant

/** The search DAO over Room, as Room generates it: recent queries with the date they were run. */
class ConnectionTask(val database: RoomDatabase) {
    /**
     * Runs the insert, and if that fails on a unique constraint, runs the update instead, which
     * rewrites the date of the row with that text.
     */
    val upsertAdapter = EntityUpsertionAdapter(
        object : EntityInsertionAdapter<RecentSearchQuery>(database) {
            override fun createQuery() = "INSERT INTO `recentSearchQueries` (`query`,`queriedDate`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: RecentSearchQuery) {
                statement.bindString(1, entity.query)
                // Anything finer than a millisecond is lost in storage.
                statement.bindLong(2, entity.queriedDate.toEpochMilliseconds())
            }
        },
        object : EntityDeletionOrUpdateAdapter<RecentSearchQuery>(database) {
            override fun createQuery() = "UPDATE `recentSearchQueries` SET `query` = ?,`queriedDate` = ? WHERE `query` = ?"

            override fun bind(statement: SupportSQLiteStatement, entity: RecentSearchQuery) {
                statement.bindString(1, entity.query)
                statement.bindLong(2, entity.queriedDate.toEpochMilliseconds())
                // The third parameter is the WHERE key, so only the row with the same text
                // changes.
                statement.bindString(3, entity.query)
            }
        },
    )

    private val clearStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM recentSearchQueries"
    }

    /** The most recent queries, newest first, at most limit of them; emits again on each change. */
    fun getRecentSearchQueries(limit: Int): Flow<List<RecentSearchQuery>> {
        // Acquired and bound once, then reused by every re-run of the flow; in SQLite a negative
        // limit returns all rows and a limit of 0 returns none.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM recentSearchQueries ORDER BY queriedDate DESC LIMIT ?", 1)
        statement.bindLong(1, limit.toLong())
        // Runs outside a transaction and watches only recentSearchQueries, so writes there, such
        // as upsert and clear, trigger a fresh list.
        return CoroutinesRoom.createFlow(database, false, arrayOf("recentSearchQueries")) {
            val cursor = query(database, statement, false, null)
            try {
                val queryIndex = getColumnIndexOrThrow(cursor, "query")
                val dateIndex = getColumnIndexOrThrow(cursor, "queriedDate")
                val list = ArrayList<RecentSearchQuery>(cursor.count)
                while (cursor.moveToNext()) {
                    list.add(RecentSearchQuery(cursor.getString(queryIndex), Instant.fromEpochMilliseconds(cursor.getLong(dateIndex))))
                }
                list
            } finally {
                cursor.close()
            }
        }
    }

    /** Stores the query, or gives an already stored one its new date. */
    suspend fun upsertRecentSearchQuery(recentSearchQuery: RecentSearchQuery) {
        CoroutinesRoom.execute(database, true) {
            // The insert and any fallback update share one transaction, which is committed only if
            // upsert returns.
            database.beginTransaction()
            try {
                upsertAdapter.upsert(recentSearchQuery)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    suspend fun clearRecentSearchQueries() {
        CoroutinesRoom.execute(database, true) {
            val statement = clearStatement.acquire()
            try {
                // The delete is committed only if it completes; the shared statement is released
                // even if it throws.
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                clearStatement.release(statement)
            }
        }
    }
}
