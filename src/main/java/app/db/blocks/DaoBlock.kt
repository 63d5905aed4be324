/*
 * Deletes every row of recentSearchQueries in one transaction on the search DAO's database; the
 * kind it holds doesn't change the statement.
 */
package app.db.blocks

import db.ConnectionTask
import java.util.concurrent.Callable

/** The search DAO's statement of kind 7: deletes every recent search. */
class DaoBlock(val dao: ConnectionTask, val kind: Int) : Callable<Unit> {
    override fun call() {
        val database = dao.database
        val statement = database.compileStatement("DELETE FROM recentSearchQueries")
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            // Without this call, endTransaction rolls the delete back.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
