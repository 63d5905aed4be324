/*
 * Supplies the UPDATE statement and its parameter binding for one of two tables, chosen by kind.
 * Kind 0 updates a testquestion row from a TestQuestion; any other kind updates a localtest row
 * from a LocalTest. createQuery returns SQL with positional placeholders, and bind fills them from
 * the entity in the same order. The entity's id is bound twice, once as the new id value and once
 * in the WHERE clause. Values are encoded the way TestQueryCallable decodes them: booleans as 1 or
 * 0, enums through LocaleParser, the level through the DAO, and answers as JSON.
 */
package app.database.queries

import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl
import app.db.tasks.LocaleParser
import jsonformat.DefaultJsonFormat
import jsonformat.JsonFormat
import app.test.model.AnswerPair
import app.test.model.LocalTest
import app.test.model.TestQuestion
import room2.EntityUpdateAdapter
import serializers.ElementListSerializer
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * createQuery and bind both switch on kind, so the entity passed to bind must match the table its
 * SQL targets. Otherwise the cast in bind throws a ClassCastException.
 */
class TestUpdateAdapter(val dao: QuestionDao, database: LocalDatabase_Impl, val kind: Int) : EntityUpdateAdapter(database) {
    override fun createQuery(): String {
        val _tmp: String
        when (kind) {
            0 -> {
                // With OR REPLACE, SQLite resolves a uniqueness conflict caused by the update by
                // deleting the conflicting row instead of aborting the statement.
                _tmp = "UPDATE OR REPLACE `testquestion` SET `code` = ?,`testId` = ?,`correct` = ?,`points` = ?,`answers` = ?,`id` = ? WHERE `id` = ?"
            }
            else -> {
                _tmp = "UPDATE OR REPLACE `localtest` SET `config` = ?,`mode` = ?,`sequence` = ?,`position` = ?,`category` = ?,`state` = ?,`created` = ?,`finished` = ?,`started` = ?,`synced` = ?,`id` = ?,`statistic_percent` = ?,`statistic_points` = ?,`statistic_correct` = ?,`statistic_wrong` = ?,`statistic_score` = ?,`statistic_level` = ? WHERE `id` = ?"
            }
        }
        return _tmp
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val question = entity as TestQuestion
                statement.bindString(1, question.code)
                statement.bindLong(2, question.testId.toLong())
                val _tmpCorrectRaw = question.correct
                // A null correct binds SQL NULL, true binds 1 and false binds 0, matching the
                // tri-state read in TestQueryCallable.
                val _tmpCorrect: Int? = if (_tmpCorrectRaw == null) null else if (_tmpCorrectRaw) 1 else 0
                if (_tmpCorrect == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmpCorrect.toLong())
                }
                statement.bindLong(4, question.points.toLong())
                val _tmpAnswersCache = this.dao.questionConverters
                val _tmpAnswersList = question.answers
                val _tmpAnswersFormat: JsonFormat = DefaultJsonFormat
                val _tmpAnswersSerializer = ElementListSerializer(AnswerPair.serializer())
                // The answers list is encoded as JSON text.
                @Suppress("UNCHECKED_CAST")
                val _tmpAnswers: String = _tmpAnswersFormat.encodeToString(_tmpAnswersSerializer, _tmpAnswersList as List<AnswerPair>)
                // Encoded with the same list serializer that TestQueryCallable uses to decode this
                // column.
                statement.bindString(5, _tmpAnswers)
                val _tmpId = question.id
                // A null id binds NULL both here and in the WHERE clause. Since id = NULL is never
                // true in SQL, such an update changes no row.
                if (_tmpId == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpId)
                }
                if (_tmpId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindLong(7, _tmpId)
                }
            }
            else -> {
                val test = entity as LocalTest
                statement.bindString(1, test.config)
                val dao = this.dao
                val _tmpParser = dao.testConverters
                // mode and state go through LocaleParser, the counterpart of the parse calls used
                // when reading.
                statement.bindString(2, LocaleParser.modeToString(test.mode))
                statement.bindLong(3, test.sequence.toLong())
                statement.bindLong(4, test.position.toLong())
                val _tmpCategory = test.category
                if (_tmpCategory == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpCategory)
                }
                statement.bindString(6, LocaleParser.stateToString(test.state))
                statement.bindLong(7, test.created)
                statement.bindLong(8, test.finished)
                statement.bindLong(9, test.started)
                // synced is stored as 1 or 0.
                val _tmp = if (test.synced) 1L else 0L
                statement.bindLong(10, _tmp)
                val _tmpId = test.id
                if (_tmpId == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, _tmpId)
                }
                val _tmpStatistic = test.statistic
                // percent is a Float widened to Double for binding; it is read back with getFloat.
                statement.bindDouble(12, _tmpStatistic.percent.toDouble())
                statement.bindLong(13, _tmpStatistic.points.toLong())
                statement.bindLong(14, _tmpStatistic.correct.toLong())
                statement.bindLong(15, _tmpStatistic.wrong.toLong())
                statement.bindLong(16, _tmpStatistic.score.toLong())
                statement.bindString(17, QuestionDao.answerResultToString(dao, _tmpStatistic.level))
                // The same id is bound again for the WHERE clause, so the row is located by the id
                // the entity carries.
                val _tmpId_1 = test.id
                if (_tmpId_1 == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindLong(18, _tmpId_1)
                }
            }
        }
    }

}
