/*
 * Supplies the SQL text and value binding for inserting rows into three local tables, one adapter
 * serving all three through a kind code. The statement and the binder branch on the same kind, so
 * the placeholders and the bound indexes line up; changing one branch without the other misaligns
 * the columns. The companion binders are also called by the update adapter before it binds its
 * WHERE key. With INSERT OR REPLACE, a row that clashes with a unique or primary key replaces the
 * stored one instead of failing.
 */
package app.adapters

import androidx.room.RoomDatabase
import app.test.model.LocalAction
import app.test.model.LocalInfo
import app.test.model.LocalQuestion

/**
 * The insert adapter of the local database's action, info and question tables, chosen by kind:
 * 7 stores an answer given (action), 8 the content version (info), any other kind a question's
 * learning state (localquestion). Values are bound in the order of the columns named.
 */
class InsertAdapter(database: RoomDatabase, val kind: Int) : g4.i_2(database) {
    /**
     * Any kind other than 7 or 8, unexpected values included, selects the question table.
     */
    override fun c(): String = when (kind) {
        7 -> "INSERT OR REPLACE INTO `action` (`config`,`question`,`correct`,`synced`,`date`,`id`) VALUES (?,?,?,?,?,?)"
        8 -> "INSERT OR REPLACE INTO `info` (`id`,`version`,`updated`) VALUES (?,?,?)"
        else -> "INSERT OR REPLACE INTO `localquestion` (`code`,`category`,`config`,`status`,`favourite`,`sequence`,`sequenceModified`,`difficulty`,`percentage`,`count`,`decay`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * The entity's class must match the kind; a mismatch throws ClassCastException at the cast.
     */
    override fun n(statement: l4.k_2, entity: Any) {
        when (kind) {
            7 -> bindAction(statement, entity as LocalAction)
            8 -> bindInfo(statement, entity as LocalInfo)
            else -> bindQuestion(statement, entity as LocalQuestion)
        }
    }

    companion object {
        /** Binds an action's six columns from index 1. */
        fun bindAction(statement: l4.k_2, action: LocalAction) {
            statement.g(1, action.config)
            statement.g(2, action.question)
            // Booleans are stored as 1 for true and 0 for false, here and for synced and
            // favourite.
            statement.u(3, if (action.correct) 1L else 0L)
            statement.u(4, if (action.synced) 1L else 0L)
            statement.u(5, action.date)
            val id = action.id
            if (id == null) statement.I(6) else statement.u(6, id)
        }

        /** Binds an info row's three columns from index 1. */
        fun bindInfo(statement: l4.k_2, info: LocalInfo) {
            val id = info.id
            if (id == null) statement.I(1) else statement.u(1, id)
            statement.g(2, info.version)
            statement.u(3, info.updated)
        }

        /**
         * Binds a question's eleven columns from index 1; a question without a difficulty leaves
         * its four difficulty columns NULL.
         */
        fun bindQuestion(statement: l4.k_2, question: LocalQuestion) {
            statement.g(1, question.code)
            statement.g(2, question.category)
            statement.g(3, question.config)
            statement.u(4, question.status.toLong())
            statement.u(5, if (question.favourite) 1L else 0L)
            statement.u(6, question.sequence.toLong())
            statement.u(7, question.sequenceModified)
            val difficulty = question.difficulty
            if (difficulty == null) {
                (8..11).forEach { statement.I(it) }
            } else {
                statement.u(8, difficulty.difficulty.toLong())
                val percentage = difficulty.percentage
                // Percentage and decay are bound as doubles on the wrapped SQLite statement, and
                // each may be absent even when a difficulty is present.
                if (percentage == null) statement.I(9) else statement.statement.bindDouble(9, percentage)
                statement.u(10, difficulty.count.toLong())
                val decay = difficulty.decay
                if (decay == null) statement.I(11) else statement.statement.bindDouble(11, decay)
            }
        }
    }
}
