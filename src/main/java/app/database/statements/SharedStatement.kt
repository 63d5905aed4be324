/*
 * Supplies Room the fixed SQL of one reusable delete statement, picked by the kind given at
 * construction. The two statements that end in a parameter need the test id bound before they run.
 */
package app.database.statements

import androidx.room.RoomDatabase

/**
 * A statement of the local database's DAOs that Room compiles once and reuses, chosen by kind:
 * 1 and 21 clear the achievements, 22 the actions, 23 the info rows and 24 the licences; 25
 * deletes the questions of the test whose id it takes, any other kind that test itself, so a test
 * that a new session replaces is dropped with its questions.
 */
class SharedStatement(database: RoomDatabase, val kind: Int) : L0.a_2(database) {
    /**
     * Any kind not listed, including 0 or a negative one, falls to the localtest delete, so an
     * unknown kind still yields a statement that expects an id.
     */
    override fun c(): String = when (kind) {
        1, 21 -> "DELETE FROM achievements"
        22 -> "DELETE FROM action"
        23 -> "DELETE FROM info"
        24 -> "DELETE FROM license"
        25 -> "DELETE FROM testquestion WHERE testId = ?"
        else -> "DELETE FROM localtest WHERE id = ?"
    }
}
