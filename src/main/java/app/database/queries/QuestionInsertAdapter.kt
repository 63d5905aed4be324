/*
 * Gives a Room insertion adapter its SQL and its parameter filling for two tables. Both c and n
 * switch on kind, so the two must agree for every kind. Placeholders are 1-based and follow the
 * order of the column list. Int fields are widened to Long, and booleans are stored as 1 or 0.
 */
package app.database.queries

import androidx.room.RoomDatabase
import app.test.model.AnswerPair
import app.test.model.LocalTest
import app.test.model.TestQuestion
import jsonformat.DefaultJsonFormat
import serializers.ElementListSerializer

/**
 * Inserts the local test DAO's rows, replacing a row with the same id: kind 0 a LocalTest into
 * localtest, every other kind a TestQuestion into testquestion (its answers as a JSON list). The
 * columns are those of TestUpdateAdapter's updates, in the same order; a null id lets SQLite
 * assign the next one.
 */
class QuestionInsertAdapter(val dao: Any, database: RoomDatabase, val kind: Int) : g4.i_2(database) {
    /**
     * Kind 0 selects localtest; every other kind, including negative ones, selects testquestion.
     */
    override fun c(): String = when (kind) {
        // 17 columns and 17 placeholders; the statistic object is flattened into the six
        // statistic_ columns.
        0 -> "INSERT OR REPLACE INTO `localtest` (`config`,`mode`,`sequence`,`position`,`category`,`state`,`created`,`finished`,`started`,`synced`,`id`,`statistic_percent`,`statistic_points`,`statistic_correct`,`statistic_wrong`,`statistic_score`,`statistic_level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `testquestion` (`code`,`testId`,`correct`,`points`,`answers`,`id`) VALUES (?,?,?,?,?,?)"
    }

    override fun n(statement: l4.k_2, entity: Any) {
        when (kind) {
            0 -> {
                // A kind 0 adapter handed a TestQuestion fails this cast with ClassCastException.
                val test = entity as LocalTest
                statement.g(1, test.config)
                // mode and state are stored as the text LocaleParser returns for them.
                statement.g(2, app.db.tasks.LocaleParser.modeToString(test.mode))
                statement.u(3, test.sequence.toLong())
                statement.u(4, test.position.toLong())
                val category = test.category
                if (category == null) statement.I(5) else statement.g(5, category)
                statement.g(6, app.db.tasks.LocaleParser.stateToString(test.state))
                statement.u(7, test.created)
                statement.u(8, test.finished)
                statement.u(9, test.started)
                statement.u(10, if (test.synced) 1L else 0L)
                val id = test.id
                if (id == null) statement.I(11) else statement.u(11, id)
                val statistic = test.statistic
                statement.statement.bindDouble(12, statistic.percent.toDouble())
                statement.u(13, statistic.points.toLong())
                statement.u(14, statistic.correct.toLong())
                statement.u(15, statistic.wrong.toLong())
                statement.u(16, statistic.score.toLong())
                // The stored text form of an AnswerResult is its name, as QuestionDao converts it.
                statement.g(17, statistic.level.name)
            }
            else -> {
                // The same cast rule holds for every non-zero kind: the entity must be a
                // TestQuestion.
                val question = entity as TestQuestion
                statement.g(1, question.code)
                statement.u(2, question.testId.toLong())
                val correct = question.correct
                // correct has three states, NULL, 1 for true and 0 for false, matching how
                // FlowQueryCallable reads it back.
                if (correct == null) statement.I(3) else statement.u(3, if (correct) 1L else 0L)
                statement.u(4, question.points.toLong())
                @Suppress("UNCHECKED_CAST")
                val answers = question.answers as List<AnswerPair>
                // answers are encoded with the same serializer construction that FlowQueryCallable
                // decodes them with, so the two must change together.
                statement.g(5, DefaultJsonFormat.encodeToString(ElementListSerializer(AnswerPair.serializer()), answers))
                val id = question.id
                if (id == null) statement.I(6) else statement.u(6, id)
            }
        }
    }
}
