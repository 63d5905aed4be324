/*
 * Gives Java callers these extension functions as static methods of a class named LocalDaoQueries.
 * Suspend reads build a parameterised statement with statement or query and pass a DAO callable to
 * N4.f_2.n. Flow reads pass a callable to N4.f_2.j together with the table names whose writes make
 * it read again. Writes go through write, or hand their callable to N4.f_2.m. getInfo and
 * readAchievements map their cursor inline instead of through a numbered callable.
 */
@file:JvmName("LocalDaoQueries")

package app.database.queries

import android.os.CancellationSignal
import app.test.model.LearningMode
import app.test.model.LocalAchievement
import app.test.model.LocalAction
import app.test.model.LocalInfo
import app.test.model.LocalQuestion
import app.test.model.LocalTest
import app.test.model.TestState
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import room2.SqlStatement

/**
 * The query methods of the local database's DAOs that LocalRepository calls, as Room writes a
 * DAO's methods: each builds its statement with the values as parameters and runs the DAO's
 * callable for it (a read off the main thread, a write in a transaction); a Flow reads again on
 * each change of its table.
 */

private fun statement(sql: String, vararg values: Any): SqlStatement {
    // The statement is sized by the number of values passed.
    val statement = SqlStatement.acquire(values.size, sql)
    // Placeholders are 1-based, so the value at index i fills placeholder i + 1. Strings are bound
    // as text and any Number as a long, so a Double of 2.7 binds as 2. Values of other types, such
    // as a Boolean, are not bound by this loop.
    values.forEachIndexed { index, value ->
        when (value) {
            is String -> statement.bindString(index + 1, value)
            is Number -> statement.bindLong(index + 1, value.toLong())
        }
    }
    return statement
}

/** "(?,?,...)" for the count values of an IN list. */
private fun inList(sql: String, count: Int): String = StringBuilder(sql).append(" IN (").also { K5.i_2.h(it, count) }.append(")").toString()

/**
 * Runs a write as Room runs a DAO's write: in a transaction, whose end tells the observed queries
 * (the flows above the written tables) to read again.
 */
private suspend fun <R> write(database: androidx.room.RoomDatabase, block: () -> R): R =
    N4.f_2.m(database, Callable { database.runInTransaction(Callable(block)) })

/**
 * Unlike statement, this helper casts every value to String, so a non-String value throws
 * ClassCastException.
 */
private fun query(sql: String, vararg values: Any): g4.w_2 {
    val query = g4.w_2.f(values.size, sql)
    values.forEachIndexed { index, value -> query.g(index + 1, value as String) }
    return query
}

// The stored questions (QuestionStore)

suspend fun QuestionStore.getQuestionCodes(): List<String> =
    N4.f_2.n(database, false, CancellationSignal(), LocalQuestionQuery(this, query("SELECT code FROM localquestion"), 0)) as List<String>

/** Which of the codes are stored. */
suspend fun QuestionStore.getQuestionCodes(codes: List<String>): List<String> =
    N4.f_2.n(database, false, CancellationSignal(),
        LocalQuestionQuery(this, query(inList("SELECT code FROM localquestion WHERE code", codes.size), *codes.toTypedArray()), 1)) as List<String>

suspend fun QuestionStore.getAll(): List<LocalQuestion> =
    N4.f_2.n(database, false, CancellationSignal(), LocalQuestionQuery(this, query("SELECT * FROM localquestion"), 2)) as List<LocalQuestion>

/**
 * This read shares kind 3 and its SQL with the read inside updateAnswer, so the two map a stored
 * question the same way.
 */
suspend fun QuestionStore.getQuestion(code: String): LocalQuestion? =
    N4.f_2.n(database, false, CancellationSignal(), LocalQuestionQuery(this, query("SELECT * FROM localquestion WHERE code = ?", code), 3)) as LocalQuestion?

/** Stores a new answer of the question: the stored question, changed by update, in one transaction. */
suspend fun QuestionStore.updateAnswer(code: String, correct: Boolean, update: (LocalQuestion) -> LocalQuestion) {
    // The read and the rewrite run inside one transaction, so the read-modify-write is one unit.
    // The callables are called directly on the transaction's thread, not through the suspend
    // readers.
    write(database) {
        // If no row has the code, stored is null, and nothing is written or created.
        val stored = LocalQuestionQuery(this, query("SELECT * FROM localquestion WHERE code = ?", code), 3).call() as LocalQuestion?
        if (stored != null) SaveQuestionsCallable(this, arrayOf(update(stored)), 1).call()
    }
}

suspend fun QuestionStore.deleteQuestions(codes: List<String>) {
    write(database) {
        // One DELETE with an IN list of codes.size placeholders; the placeholders are filled
        // 1-based in list order, and only then is e called.
        val delete = database.d(inList("DELETE FROM localquestion WHERE code", codes.size))
        codes.forEachIndexed { index, code -> delete.g(index + 1, code) }
        delete.e()
    }
}

suspend fun QuestionStore.insertQuestions(questions: List<LocalQuestion>) {
    // Unlike updateAnswer, deleteQuestions and updateConfigs, this call hands its callable
    // straight to N4.f_2.m, without write's runInTransaction.
    N4.f_2.m(database, SaveQuestionsCallable(this, questions.toTypedArray(), 0))
}

/** Moves questions to another content-set config: pairs of question code and config. */
suspend fun QuestionStore.updateConfigs(questions: List<Pair<String, String>>) {
    write(database) {
        // One statement is prepared and reused for every pair, all inside one transaction.
        val update = database.d("UPDATE localquestion SET config = ? WHERE code = ?")
        questions.forEach { (code, config) ->
            update.g(1, config)
            update.g(2, code)
            // e is called once per pair, after both placeholders have been set again.
            update.e()
        }
    }
}

// The answers given (SessionDao, the action table)

fun SessionDao.getUnsyncedActions(limit: Int): Flow<List<LocalAction>> =
    N4.f_2.j(database, false, arrayOf("action"),
        QueryCallable2(this, statement("SELECT * FROM action WHERE synced = 0 ORDER BY date LIMIT ?", limit), 1)) as Flow<List<LocalAction>>

/** The latest take answers given in the config, newest first. */
suspend fun SessionDao.getActions(config: String, take: Int): List<LocalAction> =
    N4.f_2.n(database, false, CancellationSignal(),
        QueryCallable2(this, statement("SELECT * FROM action WHERE config = ? ORDER BY date DESC LIMIT ?", config, take), 2)) as List<LocalAction>

suspend fun SessionDao.markSynced(ids: List<Long>) {
    write(database) {
        // Marks all the listed action ids synced in one statement; the ids fill the IN
        // placeholders through u, in list order.
        val update = database.d(inList("UPDATE `action` SET synced = 1 WHERE id", ids.size))
        ids.forEachIndexed { index, id -> update.u(index + 1, id) }
        update.e()
    }
}

/**
 * Returns the new row's id, which insertAndReturnId gives back inside the transaction.
 */
suspend fun SessionDao.insert(action: LocalAction): Long =
    write(database) { insertAdapter.insertAndReturnId(action) }

suspend fun SessionDao.insertAll(actions: List<LocalAction>) {
    write(database) { insertAdapter.insert(actions) }
}

// The content version (ConfigDao, the info table)

suspend fun ConfigDao.insert(info: LocalInfo): Long = N4.f_2.m(database, WriteCallable(this, info, 0)) as Long

/** Replaces the stored info row. */
suspend fun ConfigDao.update(info: LocalInfo): Long = insert(info)

/**
 * The stored info row, or null. QueryTask's kind 5 is this read; QueryTask stays out of the build
 * until the billing, measurement, WorkManager and notification names it also uses exist.
 */
suspend fun ConfigDao.getInfo(): LocalInfo? =
    N4.f_2.n(database, false, CancellationSignal(), Callable {
        // LIMIT 1 means only the first info row is read, even if the table holds more.
        val cursor = F4.x_2.D(database, statement("SELECT * FROM info LIMIT 1"), false)
        try {
            // An empty table returns null from the callable early, and finally still closes the
            // cursor.
            if (!cursor.moveToFirst()) return@Callable null
            val id = cursor.getColumnIndexOrThrow("id")
            // Column indexes are found by name on each call. A NULL id stays null, while version
            // and updated are read as plain values.
            LocalInfo(if (cursor.isNull(id)) null else cursor.getLong(id), cursor.getString(cursor.getColumnIndexOrThrow("version")),
                cursor.getLong(cursor.getColumnIndexOrThrow("updated")))
        } finally {
            cursor.close()
        }
    })

// Achievements (LocalDao)

/** The config's achievements as QueryTask's kind 3 reads them (see getInfo). */
private fun LocalDao.readAchievements(query: SqlStatement): List<LocalAchievement> {
    // The caller owns the query; this function runs it once and closes the cursor in finally.
    val cursor = F4.x_2.D(database, query, false)
    try {
        val achievements = ArrayList<LocalAchievement>(cursor.count)
        while (cursor.moveToNext()) {
            val id = cursor.getColumnIndexOrThrow("id")
            // unlocked is stored as an integer, and any nonzero value reads as true. The
            // achievement text becomes a value through LocalDao.stringToTestType.
            achievements.add(
                LocalAchievement(
                    cursor.getInt(cursor.getColumnIndexOrThrow("unlocked")) != 0, cursor.getString(cursor.getColumnIndexOrThrow("config")),
                    LocalDao.stringToTestType(this, cursor.getString(cursor.getColumnIndexOrThrow("achievement"))),
                    cursor.getLong(cursor.getColumnIndexOrThrow("date")), if (cursor.isNull(id)) null else cursor.getLong(id)
                )
            )
        }
        return achievements
    } finally {
        cursor.close()
    }
}

suspend fun LocalDao.getByConfig(config: String): List<LocalAchievement> {
    // The statement is built before the callable, so each getByConfig call reads once with its own
    // config.
    val query = statement("SELECT * FROM achievements WHERE config = ?", config)
    return N4.f_2.n(database, false, CancellationSignal(), Callable { readAchievements(query) })
}

fun LocalDao.observeByConfig(config: String): Flow<List<LocalAchievement>> {
    // The statement is built once, and every read the flow makes after a write to achievements
    // reuses it.
    val query = statement("SELECT * FROM achievements WHERE config = ?", config)
    return N4.f_2.j(database, false, arrayOf("achievements"), Callable { readAchievements(query) })
}

suspend fun LocalDao.insert(vararg achievements: LocalAchievement) {
    // The spread copies the vararg into a fresh array for BulkWriteCallable; with no achievements
    // the array is empty.
    N4.f_2.m(database, BulkWriteCallable(this, arrayOf(*achievements), 0))
}

// Tests (QuestionDao, the local test DAO)

/** Finished tests of the mode not yet uploaded, oldest first, at most limit of them. */
fun QuestionDao.getTestsToSync(mode: LearningMode, state: TestState, finishedState: TestState, limit: Int): Flow<List<LocalTest>> =
    N4.f_2.j(database, false, arrayOf("localtest"),
        TestQueryCallable(this, statement("SELECT * FROM localtest WHERE synced = 0 AND mode = ? AND (state = ? OR state = ?) ORDER BY id LIMIT ?",
            mode.name, state.name, finishedState.name, limit), 6)) as Flow<List<LocalTest>>

suspend fun QuestionDao.markSynced(ids: List<Long>) {
    // ids are copied into a new ArrayList, so later changes to the caller's list do not reach the
    // callable.
    N4.f_2.m(database, MarkSyncedCallable(this, ArrayList(ids), 0))
}

/**
 * Reads the ids once in ascending order; as a suspend read, it does not see later inserts.
 */
suspend fun QuestionDao.getTestIds(): List<Long> =
    N4.f_2.n(database, false, CancellationSignal(), TestQueryCallable(this, statement("SELECT id FROM localtest ORDER BY id"), 4)) as List<Long>

// The answer achievements' reads (SessionDao, over the action and localtest tables)

/** The latest take answers given in the config, newest first, read again on each new answer. */
fun SessionDao.recentActions(config: String, take: Int): Flow<List<app.model.LocalAction>> =
    (N4.f_2.j(database, false, arrayOf("action"),
        QueryCallable2(this, statement("SELECT * FROM action WHERE config = ? ORDER BY date DESC, id DESC LIMIT ?", config, take), 2)) as Flow<List<LocalAction>>)
        .map { actions -> actions.map { app.mapper.LocalActionMapper.toModel(it) } }

/** The latest take exam tests of the config, newest first, read again on each change of a test. */
fun SessionDao.recentTests(config: String, take: Int): Flow<List<LocalTest>> =
    N4.f_2.j(database, false, arrayOf("localtest"),
        QueryCallable2(this, statement("SELECT * FROM localtest WHERE config = ? AND mode = ? ORDER BY id DESC LIMIT ?", config, LearningMode.TEST.name, take), 3)) as Flow<List<LocalTest>>

/** How many answers given in the config were correct. */
suspend fun SessionDao.countCorrect(config: String): Long =
    N4.f_2.n(database, false, CancellationSignal(),
        QueryCallable2(this, statement("SELECT COUNT(*) FROM action WHERE config = ? AND correct = 1", config), 4)) as Long
