/*
 * Reads the newest exam tests of a content set straight from the local database and converts them
 * to the app's test model.
 */
package app.checkout

import android.os.CancellationSignal
import app.database.queries.QuestionDao
import app.database.queries.TestQueryCallable
import app.model.LocalTest
import app.test.model.LearningMode
import app.flow2.ModelListMapper
import room2.SqlStatement
import app.test.model.LocalTest as LocalTestEntity

/**
 * The latest exam tests of a content set, newest first, at most [limit] of them, whatever their
 * state (the achievement rules count only the finished ones).
 */
suspend fun QuestionDao.getRecentTests(config: String, limit: Int): List<LocalTest> {
    // Ordering by descending id puts the newest first. LIMIT takes its count from the third
    // binding, so a limit of 3 returns at most three rows.
    val statement = SqlStatement.acquire(3, "SELECT * FROM localtest WHERE config = ? AND mode = ? ORDER BY id DESC LIMIT ?")
    statement.bindString(1, config)
    statement.bindString(2, LearningMode.TEST.name)
    statement.bindLong(3, limit.toLong())
    @Suppress("UNCHECKED_CAST")
    val tests = N4.f_2.n(database, false, CancellationSignal(), TestQueryCallable(this, statement, 6)) as List<LocalTestEntity>
    // The rows become app models in the same order.
    return ModelListMapper()(tests) as List<LocalTest>
}

/** Whether the test was finished, as a property (the achievement rules read it so). */
val LocalTest.isFinished: Boolean get() = isFinished()
