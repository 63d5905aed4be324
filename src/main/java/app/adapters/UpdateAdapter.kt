/*
 * Supplies the SQL text and value binding for updating or deleting rows in the same three local
 * tables, picked by a kind code. Updates reuse the insert adapter's binders for the SET values,
 * then bind the row's key one index past the last SET column; deletes bind only the key at index
 * 1. With UPDATE OR ABORT, a constraint violation stops the statement and undoes its changes.
 */
package app.adapters

import androidx.room.RoomDatabase
import app.test.model.LocalAction
import app.test.model.LocalInfo
import app.test.model.LocalQuestion

/**
 * The update and delete adapter of the local database's action, info and question tables, chosen
 * by kind: 2 updates an action and 3 deletes it, 4 updates an info row and 5 deletes it, any other
 * kind updates a question's learning state. A row is found by its key.
 */
class UpdateAdapter(database: RoomDatabase, val kind: Int) : g4.UpdateAdapter(database) {
    override fun c(): String = when (kind) {
        2 -> "UPDATE OR ABORT `action` SET `config` = ?,`question` = ?,`correct` = ?,`synced` = ?,`date` = ?,`id` = ? WHERE `id` = ?"
        3 -> "DELETE FROM `action` WHERE `id` = ?"
        4 -> "UPDATE OR ABORT `info` SET `id` = ?,`version` = ?,`updated` = ? WHERE `id` = ?"
        5 -> "DELETE FROM `info` WHERE `id` = ?"
        else -> "UPDATE OR ABORT `localquestion` SET `code` = ?,`category` = ?,`config` = ?,`status` = ?,`favourite` = ?,`sequence` = ?,`sequenceModified` = ?,`difficulty` = ?,`percentage` = ?,`count` = ?,`decay` = ? WHERE `code` = ?"
    }

    override fun n(statement: l4.k_2, entity: Any) {
        when (kind) {
            2 -> {
                val action = entity as LocalAction
                InsertAdapter.bindAction(statement, action)
                // Index 7 comes after the six SET columns, so the action's own id selects the row
                // it rewrites.
                bindId(statement, 7, action.id)
            }
            3 -> bindId(statement, 1, (entity as LocalAction).id)
            4 -> {
                val info = entity as LocalInfo
                InsertAdapter.bindInfo(statement, info)
                bindId(statement, 4, info.id)
            }
            5 -> bindId(statement, 1, (entity as LocalInfo).id)
            else -> {
                val question = entity as LocalQuestion
                InsertAdapter.bindQuestion(statement, question)
                // Index 12 follows the eleven SET columns; because the same code fills both SET
                // and WHERE, a question's code can't be changed through this statement.
                statement.g(12, question.code)
            }
        }
    }

    /** Deletes the entity's row (the adapter's handle). */
    fun delete(entity: Any): Int = handle(entity)

    private fun bindId(statement: l4.k_2, index: Int, id: Long?) {
        if (id == null) statement.I(index) else statement.u(index, id)
    }
}
