/*
 * Runs one of two search DAO operations on its database. Kind 10 upserts the RecentSearchQuery
 * argument inside a transaction and returns Unit; any other kind runs the argument's SqlStatement
 * query and maps every row to a RecentSearchQuery. The argument is cast according to kind, so a
 * kind that doesn't match the argument's type throws ClassCastException.
 */
package app.db.actions

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.search.RecentSearchQuery
import db.ConnectionTask
import kotlinx.datetime.Instant
import room2.SqlStatement
import java.util.concurrent.Callable

/**
 * The search DAO's callables by kind: 10 stores a recent search (or gives a stored one its new
 * date), 11 reads the recent searches that its query selects.
 */
class DaoAction(val dao: ConnectionTask, val kind: Int, val argument: Any) : Callable<Any?> {
    override fun call(): Any? {
        val database = dao.database
        if (kind == 10) {
            database.beginTransaction()
            try {
                dao.upsertAdapter.upsert(argument as RecentSearchQuery)
                // Marking success before endTransaction commits the upsert; if upsert throws, this
                // line is skipped and endTransaction rolls it back.
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            return Unit
        }
        val cursor = query(database, (argument as SqlStatement).query, false, null)
        try {
            val queryIndex = getColumnIndexOrThrow(cursor, "query")
            val dateIndex = getColumnIndexOrThrow(cursor, "queriedDate")
            val list = ArrayList<RecentSearchQuery>(cursor.count)
            while (cursor.moveToNext()) {
                // queriedDate is read as epoch milliseconds, so a stored 0 becomes the Unix epoch
                // instant.
                list.add(RecentSearchQuery(cursor.getString(queryIndex), Instant.fromEpochMilliseconds(cursor.getLong(dateIndex))))
            }
            return list
        } finally {
            cursor.close()
        }
    }
}
