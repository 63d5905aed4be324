/*
 * Reads questions and test questions from the local database. Each method builds its SQL with
 * numbered placeholders, fills them in order and passes the statement, wrapped in a QueryCallable
 * or FlowQueryCallable, to N4.f_2 together with the shared database. The random pickers return
 * only question codes. They filter by the config LIKE pattern, status 0 and an answer-state column
 * called sequence. The statistics method counts rows per sequence bucket. fetchTestQuestions
 * returns nothing; it adds rows to lists in a map the caller owns. The companion converts
 * AnswerResult to and from its exact upper-case name.
 */
package app.database.queries

import H5.Q_2
import android.os.CancellationSignal
import app.database.statements.SharedStatement
import app.db.tasks.Converters
import app.test.model.AnswerPair
import app.test.model.AnswerResult
import app.test.model.CategoryStatistic
import app.test.model.DifficultyCount
import app.test.model.TestQuestion
import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl
import androidx.room.util.getColumnIndex

class QuestionDao(
    @JvmField val database: LocalDatabase_Impl
) {
    @JvmField val questionConverters = Converters(10)

    /** [database] under the name the pending-tests loader runs its query on. */
    val db: LocalDatabase_Impl get() = database

    @JvmField val testConverters = Converters(9)

    @JvmField val insertAdapter = QuestionInsertAdapter(this, database, 0)

    @JvmField val testQuestionInsertAdapter = QuestionInsertAdapter(this, database, 1)

    @JvmField val updateAdapter = TestUpdateAdapter(this, database, 0)

    @JvmField val testQuestionUpdateAdapter = TestUpdateAdapter(this, database, 1)

    @JvmField val updateStatusQuery = SharedStatement(database, 25)

    @JvmField val resetStatusQuery = SharedStatement(database, 26)

    // Loads the test questions of every test id in the map and adds them to that id's list
    fun fetchTestQuestions(map: X.q_2<ArrayList<TestQuestion>>) {
        // An empty map needs no query, and returning here means no IN () clause is built.
        if (map.j() == 0) {
            return
        }
        // Above 999 entries, the map goes to C9.C4_2.b with a callback into this method and is not
        // queried here; 999 is SQLite's long-standing default cap on bound parameters per
        // statement.
        if (map.j() > 999) {
            C9.C4_2.b(map) { fetchTestQuestions(it) }
            return
        }
        // The loop reads columns by position, so this SELECT order (code, testId, correct, points,
        // answers, id) must match the indices 0 to 5 used there.
        val builder = StringBuilder("SELECT `code`,`testId`,`correct`,`points`,`answers`,`id` FROM `testquestion` WHERE `testId` IN (")
        val count = map.j()
        K5.i_2.h(builder, count)
        val query = g4.w_2.f(count, builder.append(")").toString())
        // Placeholders are numbered from 1, one per map entry, in the order of the map's indices.
        var argIndex = 1
        for (index in 0 until map.j()) {
            query.u(argIndex, map.g(index))
            argIndex++
        }
        val cursor = F4.x_2.D(database, query, false)
        try {
            val testIdIndex = getColumnIndex(cursor, "testId")
            // Without a testId column no row can be matched to a list, so nothing is added; the
            // finally block still closes the cursor.
            if (testIdIndex == -1) {
                return
            }
            while (cursor.moveToNext()) {
                // Rows whose testId has no list in the map are skipped.
                val questions = map.e(cursor.getLong(testIdIndex))
                if (questions != null) {
                    val code = cursor.getString(0)
                    val testId = cursor.getInt(1)
                    // A NULL correct column stays null and does not become false; any non-zero
                    // value becomes true.
                    val correctValue: Int? = if (cursor.isNull(2)) {
                        null
                    } else {
                        cursor.getInt(2)
                    }
                    val correct = if (correctValue == null) null else correctValue != 0
                    val points = cursor.getInt(3)
                    val answersString = cursor.getString(4)
                    // The answers column holds a JSON array of AnswerPair. Malformed text throws
                    // out of the loop, leaving earlier rows already added, and the finally block
                    // closes the cursor.
                    val answers = jsonformat.DefaultJsonFormat.decodeFromString(answersString, serializers.ElementListSerializer(AnswerPair.serializer()))
                    val id = if (cursor.isNull(5)) null else cursor.getLong(5)
                    // The constructor takes its arguments in a different order from the columns:
                    // testId, points, correct, id, code, answers.
                    questions.add(TestQuestion(testId, points, correct, id, code, answers))
                }
            }
        } finally {
            cursor.close()
        }
    }

    // A null filter selects any question; 0, -1 and 1 match that sequence exactly,
    // below -1 matches sequences at most the filter, above 1 sequences at least the filter
    suspend fun getRandomQuestionCodes(
        config: String,
        category: String,
        limit: Int,
        sequenceFilter: Int?
    ): List<String> {
        // There are eleven placeholders: config, category, eight for the filter because each CASE
        // branch reads it separately, and the limit. Example: a filter of -3 fails the null, 0, -1
        // and 1 branches and reaches ? < -1, which gives sequence <= -3. A filter of 5 gives
        // sequence >= 5.
        val query = g4.w_2.f(
            11,
            "\n        SELECT code \n        FROM localquestion \n        WHERE config LIKE (?) AND category = ?  AND status = 0 AND \n        CASE \n            WHEN ? IS NULL THEN 1 = 1\n            WHEN ? = 0 THEN sequence = 0\n            WHEN ? = -1 THEN sequence = -1\n            WHEN ? = 1 THEN sequence = 1\n            WHEN ? < -1 THEN sequence <= ?\n            WHEN ? > 1 THEN sequence >= ?\n            ELSE 1 = 1\n        END\n        ORDER BY RANDOM() \n        LIMIT ?\n    "
        )
        // config is matched with LIKE, so any % or _ in it acts as a wildcard.
        query.g(1, config)
        query.g(2, category)
        if (sequenceFilter == null) {
            query.I(3)
        } else {
            query.u(3, sequenceFilter.toLong())
        }
        if (sequenceFilter == null) {
            query.I(4)
        } else {
            query.u(4, sequenceFilter.toLong())
        }
        if (sequenceFilter == null) {
            query.I(5)
        } else {
            query.u(5, sequenceFilter.toLong())
        }
        if (sequenceFilter == null) {
            query.I(6)
        } else {
            query.u(6, sequenceFilter.toLong())
        }
        if (sequenceFilter == null) {
            query.I(7)
        } else {
            query.u(7, sequenceFilter.toLong())
        }
        if (sequenceFilter == null) {
            query.I(8)
        } else {
            query.u(8, sequenceFilter.toLong())
        }
        if (sequenceFilter == null) {
            query.I(9)
        } else {
            query.u(9, sequenceFilter.toLong())
        }
        if (sequenceFilter == null) {
            query.I(10)
        } else {
            query.u(10, sequenceFilter.toLong())
        }
        // The limit is the last placeholder; SQLite treats a negative LIMIT as no limit.
        query.u(11, limit.toLong())
        val signal = CancellationSignal()
        val callable = QueryCallable(this, query, 3)
        return N4.f_2.n(database, false, signal, callable) as List<String>
    }

    suspend fun getRandomCodesByDifficulty(
        config: String,
        limit: Int,
        difficulty: Int
    ): List<String> {
        // Rows with NULL difficulty fail the >= test and are never chosen.
        val query = g4.w_2.f(
            3,
            "\n        SELECT code \n        FROM localquestion \n        WHERE config LIKE (?) AND difficulty >= ? AND status = 0\n        ORDER BY RANDOM() \n        LIMIT ?\n    "
        )
        query.g(1, config)
        query.u(2, difficulty.toLong())
        query.u(3, limit.toLong())
        val signal = CancellationSignal()
        val callable = QueryCallable(this, query, 6)
        return N4.f_2.n(database, false, signal, callable) as List<String>
    }

    suspend fun getRandomFavouriteCodes(
        config: String,
        limit: Int
    ): List<String> {
        // Only rows whose favourite equals 1 exactly are taken; other non-zero values are not.
        val query = g4.w_2.f(
            2,
            "\n        SELECT code \n        FROM localquestion \n        WHERE config LIKE (?) AND favourite = 1 AND status = 0\n        ORDER BY RANDOM() \n        LIMIT ?\n    "
        )
        query.g(1, config)
        query.u(2, limit.toLong())
        val signal = CancellationSignal()
        val callable = QueryCallable(this, query, 4)
        return N4.f_2.n(database, false, signal, callable) as List<String>
    }

    suspend fun getRandomIncorrectCodes(
        config: String,
        limit: Int
    ): List<String> {
        // Rows are ordered by difficulty descending, not at random, so repeated calls return the
        // same hardest codes first. Any negative sequence qualifies.
        val query = g4.w_2.f(
            2,
            "\n        SELECT code \n        FROM localquestion \n        WHERE config LIKE (?) AND sequence < 0 AND status = 0\n        ORDER BY difficulty DESC\n        LIMIT ?\n    "
        )
        query.g(1, config)
        query.u(2, limit.toLong())
        val signal = CancellationSignal()
        val callable = QueryCallable(this, query, 5)
        return N4.f_2.n(database, false, signal, callable) as List<String>
    }

    suspend fun getAnswerStatistics(config: String, difficulty: Int): CategoryStatistic {
        // For whole-number sequences, correct counts exactly 1, incorrect exactly -1,
        // multipleCorrect above 1, multipleIncorrect below -1 and unanswered 0. Rows with NULL
        // sequence count only in total. With no matching rows, total is 0 and each SUM is NULL. A
        // negative difficulty drops the difficulty filter; otherwise the match is exact, so 2
        // keeps only difficulty = 2.
        val query = g4.w_2.f(
            3,
            "\n        SELECT\n            COUNT(*) AS total,\n            SUM(CASE WHEN sequence > 0 AND sequence < 2 THEN 1 ELSE 0 END) AS correct,\n            SUM(CASE WHEN sequence < 0 AND sequence > -2 THEN 1 ELSE 0 END) AS incorrect,\n            SUM(CASE WHEN sequence < -1 THEN 1 ELSE 0 END) AS multipleIncorrect,\n            SUM(CASE WHEN sequence > 1 THEN 1 ELSE 0 END) AS multipleCorrect,\n            SUM(CASE WHEN sequence = 0 THEN 1 ELSE 0 END) AS unanswered\n        FROM localquestion\n        WHERE config LIKE ? AND status = 0 AND \n        CASE \n            WHEN ? >= 0 THEN difficulty = ?\n            ELSE 1 = 1\n        END\n    "
        )
        query.g(1, config)
        // The same value fills both difficulty placeholders, the test and the comparison.
        val difficultyValue = difficulty.toLong()
        query.u(2, difficultyValue)
        query.u(3, difficultyValue)
        val signal = CancellationSignal()
        val callable = QueryCallable(this, query, 0)
        return N4.f_2.n(database, false, signal, callable) as CategoryStatistic
    }

    /**
     * How many questions of the set stand at each difficulty, lowest first; questions without a
     * difficulty are not counted.
     */
    suspend fun getDifficultyCounts(setCode: String): List<DifficultyCount> {
        // The SQL wraps the set code in % on both sides, so it matches anywhere inside config, and
        // any % or _ in setCode acts as a wildcard.
        val query = g4.w_2.f(
            1,
            "SELECT difficulty, COUNT(*) AS count FROM localquestion WHERE config LIKE '%' || ? || '%' AND status = 0 AND difficulty IS NOT NULL GROUP BY difficulty ORDER BY difficulty"
        )
        query.g(1, setCode)
        @Suppress("UNCHECKED_CAST")
        return N4.f_2.n(database, false, CancellationSignal(), QueryCallable(this, query, 1)) as List<DifficultyCount>
    }

    /**
     * Codes of the set's questions in random order, at most limit of them. The sequence filters by
     * answer state as in getRandomQuestionCodes; Int.MAX_VALUE takes every question, and so does
     * 0 where no category is given (the learn coach, which weighs by difficulty instead). A
     * negative difficulty takes every difficulty, else exactDifficulty matches it exactly and
     * otherwise from it up; the excluded codes are left out.
     */
    suspend fun selectQuestionCodes(
        config: String,
        limit: Int,
        sequence: Int,
        category: String? = null,
        difficulty: Int = -1,
        exactDifficulty: Boolean = false,
        excluded: List<String> = emptyList()
    ): List<String> {
        // Example: sequence 0 with category "A" stays 0 and keeps only sequence = 0. Sequence 0
        // with no category becomes null and keeps every answer state. The values -1, 0 and 1 fall
        // to the ELSE branch and match exactly.
        val sequenceFilter: Int? = if (sequence == Int.MAX_VALUE || (sequence == 0 && category == null)) null else sequence
        // Positions 1 to 13 are fixed: config, category twice, the sequence filter six times, then
        // difficulty, the exact flag and difficulty twice more. The excluded codes follow from
        // position 14 and the limit comes last, hence 14 + excluded.size. A null category makes ?
        // IS NULL true and keeps every category.
        val builder = StringBuilder(
            "SELECT code FROM localquestion WHERE config LIKE (?) AND status = 0" +
                " AND (? IS NULL OR category = ?)" +
                " AND CASE WHEN ? IS NULL THEN 1 = 1 WHEN ? < -1 THEN sequence <= ? WHEN ? > 1 THEN sequence >= ? ELSE sequence = ? END" +
                " AND CASE WHEN ? < 0 THEN 1 = 1 WHEN ? = 1 THEN difficulty = ? ELSE difficulty >= ? END" +
                " AND code NOT IN ("
        )
        // excluded.size is passed here and again when sizing the statement; both must stay in step
        // with the codes filled from position 14.
        K5.i_2.h(builder, excluded.size)
        builder.append(") ORDER BY RANDOM() LIMIT ?")
        val query = g4.w_2.f(14 + excluded.size, builder.toString())
        query.g(1, config)
        query.g(2, category)
        query.g(3, category)
        for (index in 4..9) {
            if (sequenceFilter == null) query.I(index) else query.u(index, sequenceFilter.toLong())
        }
        query.u(10, difficulty.toLong())
        // The exact flag is written as 1 or 0 to meet the ? = 1 branch. With difficulty 3 and
        // exactDifficulty false, the clause becomes difficulty >= 3.
        query.u(11, if (exactDifficulty) 1L else 0L)
        query.u(12, difficulty.toLong())
        query.u(13, difficulty.toLong())
        excluded.forEachIndexed { index, code -> query.g(14 + index, code) }
        query.u(14 + excluded.size, limit.toLong())
        @Suppress("UNCHECKED_CAST")
        return N4.f_2.n(database, false, CancellationSignal(), QueryCallable(this, query, 2)) as List<String>
    }

    fun getTestQuestions(testId: Long, questionId: String): Q_2<*> {
        // The query matches one question code within one test, ordered by id ascending. The table
        // list passed to N4.f_2.j names testquestion.
        val query = g4.w_2.f(2, "SELECT * FROM testquestion WHERE testId = ? AND code = ? ORDER BY id ASC")
        query.u(1, testId)
        query.g(2, questionId)
        val tables = arrayOf("testquestion")
        val callable = FlowQueryCallable(this, query, 2)
        return N4.f_2.j(database, false, tables, callable)
    }

    companion object {
        @JvmStatic
        fun answerResultToString(dao: QuestionDao, value: AnswerResult): String {
            // Each value maps to its exact name; the else branch throws for any value not listed.
            return when (value) {
                AnswerResult.FAILED -> "FAILED"
                AnswerResult.BAD -> "BAD"
                AnswerResult.GOOD -> "GOOD"
                AnswerResult.PERFECT -> "PERFECT"
                else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: $value")
            }
        }

        @JvmStatic
        fun stringToAnswerResult(dao: QuestionDao, value: String): AnswerResult {
            // Matching is exact and case-sensitive, so "good" or a trailing space throws
            // IllegalArgumentException. The strings mirror answerResultToString, so a stored value
            // reads back unchanged.
            return when (value) {
                "BAD" -> AnswerResult.BAD
                "GOOD" -> AnswerResult.GOOD
                "PERFECT" -> AnswerResult.PERFECT
                "FAILED" -> AnswerResult.FAILED
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + value)
            }
        }
    }
}
