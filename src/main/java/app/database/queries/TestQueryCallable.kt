/*
 * Runs one prepared SQL statement against the DAO's database and turns the cursor into a value
 * whose shape is chosen by the integer kind. The possible results are a single nullable Long, a
 * list of Longs, one TestQuestion, one LocalTest, a list of LocalTest rows, or one LocalTest
 * together with its questions. Each branch looks up column positions by name once, reads each row
 * with null checks only where a field is nullable, converts text columns to enums through
 * LocaleParser or the DAO, and closes the cursor in a finally block. The statement is released at
 * the end of call() for kinds 0 and 4, and in finalize for kinds 1, 2, 3, 5, 6 and 7.
 */
package app.database.queries

import collection.LongKeyMap
import app.db.tasks.LocaleParser
import cursorutil.CursorColumns.columnIndex
import jsonformat.DefaultJsonFormat
import app.test.model.AnswerPair
import app.test.model.AnswerResult
import app.test.model.LearningMode as ExerciseMode
import app.test.model.TestState as ExerciseState
import app.test.model.LocalTest
import app.test.model.TestQuestion
import app.test.model.TestStatistic
import app.test.model.TestWithQuestions
import queryutil.CursorQueries
import room2.SqlStatement
import serializers.ElementListSerializer
import java.util.concurrent.Callable

/**
 * dao supplies the database, the child-question loader and the level-text converter. query is the
 * bound statement this object runs and later releases. kind selects both the result shape produced
 * in call() and whether finalize releases the statement.
 */
class TestQueryCallable(val dao: QuestionDao, val query: SqlStatement, val kind: Int) : Callable<Any?> {
    /**
     * The return type is Any? so that one class can produce every result shape. Callers cast the
     * result to the type their kind yields: for example, kind 4 yields ArrayList<Long>, kind 3 a
     * LocalTest or null, and kind 1 a TestWithQuestions or null.
     */
    override fun call(): Any? {
        return when (kind) {
            // Kind 0 is a scalar lookup that reads only column 0 of the first row and ignores any
            // further rows.
            0 -> {
                val _cursor = CursorQueries.query(this.dao.database, query, false)
                try {
                    // Returns null both when the query matched no row and when the first row's
                    // column 0 is SQL NULL, so a caller cannot tell those two cases apart.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) _cursor.getLong(0) else null
                } finally {
                    _cursor.close()
                    // The statement is released right after the cursor closes, on both the normal
                    // path and the exception path.
                    query.release()
                }
            }
            // Kind 1 loads one LocalTest plus its TestQuestion children, using two passes over the
            // same cursor and a nested child query.
            1 -> {
                val _db_1 = this.dao.database
                val _db = _db_1
                // The transaction spans the parent query and the child fetch in
                // fetchTestQuestions, so both read the same database state. It is only marked
                // successful once the result is fully built, and endTransaction in the outer
                // finally ends it in every case.
                _db.beginTransaction()
                try {
                    // This branch passes true as the third argument where every other branch
                    // passes false; what that flag changes is decided inside CursorQueries.
                    val _cursor = CursorQueries.query(_db, query, true)
                    try {
                        // Positions are resolved by name before any row is read, so the
                        // row-mapping code below does not depend on the order of columns in the
                        // SELECT.
                        val _cursorIndexOfConfig = columnIndex(_cursor, "config")
                        val _cursorIndexOfMode = columnIndex(_cursor, "mode")
                        val _cursorIndexOfSequence = columnIndex(_cursor, "sequence")
                        val _cursorIndexOfPosition = columnIndex(_cursor, "position")
                        val _cursorIndexOfCategory = columnIndex(_cursor, "category")
                        val _cursorIndexOfState = columnIndex(_cursor, "state")
                        val _cursorIndexOfCreated = columnIndex(_cursor, "created")
                        val _cursorIndexOfFinished = columnIndex(_cursor, "finished")
                        val _cursorIndexOfStarted = columnIndex(_cursor, "started")
                        val _cursorIndexOfSynced = columnIndex(_cursor, "synced")
                        val _cursorIndexOfId = columnIndex(_cursor, "id")
                        val _cursorIndexOfStatisticPercent = columnIndex(_cursor, "statistic_percent")
                        val _cursorIndexOfStatisticPoints = columnIndex(_cursor, "statistic_points")
                        val _cursorIndexOfStatisticCorrect = columnIndex(_cursor, "statistic_correct")
                        val _cursorIndexOfStatisticWrong = columnIndex(_cursor, "statistic_wrong")
                        val _cursorIndexOfStatisticScore = columnIndex(_cursor, "statistic_score")
                        val _cursorIndexOfStatisticLevel = columnIndex(_cursor, "statistic_level")
                        // Maps each parent id to the list that will collect its questions. The
                        // first pass fills it with empty lists, and fetchTestQuestions then
                        // populates those same list objects.
                        val _collectionChilds = LongKeyMap<ArrayList<TestQuestion>>()
                        // First pass: registers every distinct non-null id. For example, ids 5, 5
                        // and 9 give two keys, 5 and 9. A row with a NULL id gets no entry, and
                        // later receives an empty question list.
                        while (_cursor.moveToNext()) {
                            val _tmpKey: Long?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey = null
                            } else {
                                _tmpKey = _cursor.getLong(_cursorIndexOfId)
                            }
                            _tmpKey?.let { _key ->
                                if (!_collectionChilds.containsKey(_key)) {
                                    // The arguments to put are in the order value first, key
                                    // second.
                                    _collectionChilds.put(ArrayList<TestQuestion>(), _key)
                                }
                            }
                        }
                        // Returns the cursor to its start state after the first pass has walked it
                        // to the end.
                        _cursor.moveToPosition(-1)
                        // Must run after every key has been added and before any LocalTest is
                        // built, because the lists it fills are the exact objects attached to the
                        // result below. It is called even when the map is empty.
                        this.dao.fetchTestQuestions(_collectionChilds)
                        val _result: TestWithQuestions?
                        if (_cursor.moveToFirst()) {
                            val _tmpConfig: String
                            // config, mode and state are read without an isNull check and held in
                            // non-null types.
                            _tmpConfig = _cursor.getString(_cursorIndexOfConfig)
                            val _tmpMode: ExerciseMode
                            val _tmpModeRaw: String
                            _tmpModeRaw = _cursor.getString(_cursorIndexOfMode)
                            // The stored mode text becomes the ExerciseMode enum through
                            // LocaleParser; what happens with unrecognised text is up to that
                            // parser.
                            _tmpMode = LocaleParser.parseMode(_tmpModeRaw)
                            val _tmpSequence: Int
                            _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
                            val _tmpPosition: Int
                            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                            val _tmpCategory: String?
                            if (_cursor.isNull(_cursorIndexOfCategory)) {
                                _tmpCategory = null
                            } else {
                                _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
                            }
                            val _tmpState: ExerciseState
                            val _tmpStateRaw: String
                            _tmpStateRaw = _cursor.getString(_cursorIndexOfState)
                            _tmpState = LocaleParser.parseState(_tmpStateRaw)
                            val _tmpCreated: Long
                            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
                            val _tmpFinished: Long
                            _tmpFinished = _cursor.getLong(_cursorIndexOfFinished)
                            val _tmpStarted: Long
                            _tmpStarted = _cursor.getLong(_cursorIndexOfStarted)
                            val _tmpSynced: Boolean
                            val _tmp: Int
                            _tmp = _cursor.getInt(_cursorIndexOfSynced)
                            // synced is stored as an integer: 0 reads as false, and any nonzero
                            // value, for example 1 or 2, reads as true.
                            _tmpSynced = _tmp != 0
                            val _tmpId: Long?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId)
                            }
                            val _tmpStatistic: TestStatistic
                            val _tmpStatisticPercent: Float
                            _tmpStatisticPercent = _cursor.getFloat(_cursorIndexOfStatisticPercent)
                            val _tmpStatisticPoints: Int
                            _tmpStatisticPoints = _cursor.getInt(_cursorIndexOfStatisticPoints)
                            val _tmpStatisticCorrect: Int
                            _tmpStatisticCorrect = _cursor.getInt(_cursorIndexOfStatisticCorrect)
                            val _tmpStatisticWrong: Int
                            _tmpStatisticWrong = _cursor.getInt(_cursorIndexOfStatisticWrong)
                            val _tmpStatisticScore: Int
                            _tmpStatisticScore = _cursor.getInt(_cursorIndexOfStatisticScore)
                            val _tmpStatisticLevel: AnswerResult
                            // The level text is converted by QuestionDao.stringToAnswerResult,
                            // which takes the DAO instance as an explicit first argument.
                            _tmpStatisticLevel = QuestionDao.stringToAnswerResult(this.dao, _cursor.getString(_cursorIndexOfStatisticLevel))
                            // The six statistic_ columns are read flat and then grouped into one
                            // TestStatistic, in the order percent, points, correct, wrong, score,
                            // level.
                            _tmpStatistic = TestStatistic(_tmpStatisticPercent, _tmpStatisticPoints, _tmpStatisticCorrect, _tmpStatisticWrong, _tmpStatisticScore, _tmpStatisticLevel)
                            val _tmpQuestionsCollection: ArrayList<TestQuestion>
                            // The id is read again, the same way as _tmpId, to look up this row's
                            // question list.
                            val _tmpKey_1: Long?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpKey_1 = null
                            } else {
                                _tmpKey_1 = _cursor.getLong(_cursorIndexOfId)
                            }
                            if (_tmpKey_1 != null) {
                                val _tmpIndex = _collectionChilds.get(_tmpKey_1)
                                // Falls back to a fresh empty list when the id has no map entry. A
                                // NULL id also gets an empty list, so the attached question list
                                // is never null.
                                _tmpQuestionsCollection = _tmpIndex ?: arrayListOf()
                            } else {
                                _tmpQuestionsCollection = arrayListOf()
                            }
                            // The LocalTest constructor takes the id last, after the statistic,
                            // which differs from the column order of the SELECT.
                            _result = TestWithQuestions(LocalTest(_tmpConfig, _tmpMode, _tmpSequence, _tmpPosition, _tmpCategory, _tmpState, _tmpCreated, _tmpFinished, _tmpStarted, _tmpSynced, _tmpStatistic, _tmpId), _tmpQuestionsCollection)
                        } else {
                            _result = null
                        }
                        // Reached only after mapping has succeeded. If parsing or conversion
                        // throws, this call is skipped and the transaction ends without being
                        // marked successful.
                        _db.setTransactionSuccessful()
                        _result
                    } finally {
                        // The cursor is closed before the transaction ends, because this finally
                        // is nested inside the transaction's finally.
                        _cursor.close()
                    }
                } finally {
                    _db.endTransaction()
                }
            }
            // Kind 2 maps the first row, if there is one, to a TestQuestion and returns null when
            // the query yields no rows.
            2 -> {
                val _cursor = CursorQueries.query(this.dao.database, query, false)
                try {
                    val _cursorIndexOfCode = columnIndex(_cursor, "code")
                    val _cursorIndexOfTestId = columnIndex(_cursor, "testId")
                    val _cursorIndexOfCorrect = columnIndex(_cursor, "correct")
                    val _cursorIndexOfPoints = columnIndex(_cursor, "points")
                    val _cursorIndexOfAnswers = columnIndex(_cursor, "answers")
                    val _cursorIndexOfId = columnIndex(_cursor, "id")
                    var _result: TestQuestion? = null
                    if (_cursor.moveToFirst()) {
                        val _tmpCode: String
                        _tmpCode = _cursor.getString(_cursorIndexOfCode)
                        val _tmpTestId: Int
                        // testId is read as an Int, although the id column it refers to is read as
                        // a Long elsewhere.
                        _tmpTestId = _cursor.getInt(_cursorIndexOfTestId)
                        val _tmpCorrect: Boolean?
                        val _tmp: Int?
                        if (_cursor.isNull(_cursorIndexOfCorrect)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfCorrect)
                        }
                        // correct is tri-state: SQL NULL stays null, 0 becomes false, and any
                        // other integer becomes true.
                        _tmpCorrect = _tmp?.let { tmp -> tmp != 0 }
                        val _tmpPoints: Int
                        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints)
                        val _tmpAnswers: List<AnswerPair>
                        val _tmpAnswersRaw: String
                        _tmpAnswersRaw = _cursor.getString(_cursorIndexOfAnswers)
                        // answers holds JSON text, decoded with the list serializer for
                        // AnswerPair. TestUpdateAdapter writes this column with the same format
                        // and serializer.
                        val _tmpAnswersDecoder = DefaultJsonFormat
                        @Suppress("UNCHECKED_CAST")
                        _tmpAnswers = _tmpAnswersDecoder.decodeFromString(_tmpAnswersRaw, ElementListSerializer(AnswerPair.serializer())) as List<AnswerPair>
                        val _tmpId: Long?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                        }
                        // The constructor arguments run testId, points, correct, id, code,
                        // answers, which is not the order of the columns.
                        _result = TestQuestion(_tmpTestId, _tmpPoints, _tmpCorrect, _tmpId, _tmpCode, _tmpAnswers)
                    }
                    _result
                } finally {
                    _cursor.close()
                }
            }
            // Kind 3 uses the same LocalTest mapping as kind 1 but loads no children and opens no
            // transaction. It reads only the first row and returns null for an empty result.
            3 -> {
                val _cursor = CursorQueries.query(this.dao.database, query, false)
                try {
                    val _cursorIndexOfConfig = columnIndex(_cursor, "config")
                    val _cursorIndexOfMode = columnIndex(_cursor, "mode")
                    val _cursorIndexOfSequence = columnIndex(_cursor, "sequence")
                    val _cursorIndexOfPosition = columnIndex(_cursor, "position")
                    val _cursorIndexOfCategory = columnIndex(_cursor, "category")
                    val _cursorIndexOfState = columnIndex(_cursor, "state")
                    val _cursorIndexOfCreated = columnIndex(_cursor, "created")
                    val _cursorIndexOfFinished = columnIndex(_cursor, "finished")
                    val _cursorIndexOfStarted = columnIndex(_cursor, "started")
                    val _cursorIndexOfSynced = columnIndex(_cursor, "synced")
                    val _cursorIndexOfId = columnIndex(_cursor, "id")
                    val _cursorIndexOfStatisticPercent = columnIndex(_cursor, "statistic_percent")
                    val _cursorIndexOfStatisticPoints = columnIndex(_cursor, "statistic_points")
                    val _cursorIndexOfStatisticCorrect = columnIndex(_cursor, "statistic_correct")
                    val _cursorIndexOfStatisticWrong = columnIndex(_cursor, "statistic_wrong")
                    val _cursorIndexOfStatisticScore = columnIndex(_cursor, "statistic_score")
                    val _cursorIndexOfStatisticLevel = columnIndex(_cursor, "statistic_level")
                    // Stays null unless moveToFirst finds a row.
                    var _result: LocalTest? = null
                    if (_cursor.moveToFirst()) {
                        val _tmpConfig: String
                        _tmpConfig = _cursor.getString(_cursorIndexOfConfig)
                        val _tmpMode: ExerciseMode
                        val _tmpModeRaw: String
                        _tmpModeRaw = _cursor.getString(_cursorIndexOfMode)
                        _tmpMode = LocaleParser.parseMode(_tmpModeRaw)
                        val _tmpSequence: Int
                        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
                        val _tmpPosition: Int
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                        val _tmpCategory: String?
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
                        }
                        val _tmpState: ExerciseState
                        val _tmpStateRaw: String
                        _tmpStateRaw = _cursor.getString(_cursorIndexOfState)
                        _tmpState = LocaleParser.parseState(_tmpStateRaw)
                        val _tmpCreated: Long
                        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
                        val _tmpFinished: Long
                        _tmpFinished = _cursor.getLong(_cursorIndexOfFinished)
                        val _tmpStarted: Long
                        _tmpStarted = _cursor.getLong(_cursorIndexOfStarted)
                        val _tmpSynced: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfSynced)
                        _tmpSynced = _tmp != 0
                        val _tmpId: Long?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                        }
                        val _tmpStatistic: TestStatistic
                        val _tmpStatisticPercent: Float
                        _tmpStatisticPercent = _cursor.getFloat(_cursorIndexOfStatisticPercent)
                        val _tmpStatisticPoints: Int
                        _tmpStatisticPoints = _cursor.getInt(_cursorIndexOfStatisticPoints)
                        val _tmpStatisticCorrect: Int
                        _tmpStatisticCorrect = _cursor.getInt(_cursorIndexOfStatisticCorrect)
                        val _tmpStatisticWrong: Int
                        _tmpStatisticWrong = _cursor.getInt(_cursorIndexOfStatisticWrong)
                        val _tmpStatisticScore: Int
                        _tmpStatisticScore = _cursor.getInt(_cursorIndexOfStatisticScore)
                        val _tmpStatisticLevel: AnswerResult
                        // The level text is converted through the DAO exactly as in kind 1, so
                        // both branches read the statistic level the same way.
                        _tmpStatisticLevel = QuestionDao.stringToAnswerResult(this.dao, _cursor.getString(_cursorIndexOfStatisticLevel))
                        _tmpStatistic = TestStatistic(_tmpStatisticPercent, _tmpStatisticPoints, _tmpStatisticCorrect, _tmpStatisticWrong, _tmpStatisticScore, _tmpStatisticLevel)
                        // The id, and with it any question list, is not looked at beyond being
                        // copied into the LocalTest.
                        _result = LocalTest(_tmpConfig, _tmpMode, _tmpSequence, _tmpPosition, _tmpCategory, _tmpState, _tmpCreated, _tmpFinished, _tmpStarted, _tmpSynced, _tmpStatistic, _tmpId)
                    }
                    _result
                } finally {
                    _cursor.close()
                }
            }
            // Kind 4 collects column 0 of every row as a Long, in cursor order. An empty result
            // gives an empty list, never null.
            4 -> {
                val _cursor = CursorQueries.query(this.dao.database, query, false)
                try {
                    // The capacity is set from the cursor's row count, so the list does not need
                    // to grow while rows are added.
                    val _result = ArrayList<Long>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: Long
                        // Column 0 is read without an isNull check.
                        _item = _cursor.getLong(0)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                    // The statement is released here as in kind 0, which is why finalize leaves
                    // kind 4 out.
                    query.release()
                }
            }
            // Kind 5 maps every row to a LocalTest using the same column rules as kind 3. The list
            // keeps cursor order and is empty, not null, when no rows match.
            5 -> {
                val cursor = CursorQueries.query(this.dao.database, query, false)
                try {
                    val idxConfig = columnIndex(cursor, "config")
                    val idxMode = columnIndex(cursor, "mode")
                    val idxSequence = columnIndex(cursor, "sequence")
                    val idxPosition = columnIndex(cursor, "position")
                    val idxCategory = columnIndex(cursor, "category")
                    val idxState = columnIndex(cursor, "state")
                    val idxCreated = columnIndex(cursor, "created")
                    val idxFinished = columnIndex(cursor, "finished")
                    val idxStarted = columnIndex(cursor, "started")
                    val idxSynced = columnIndex(cursor, "synced")
                    val idxId = columnIndex(cursor, "id")
                    val idxStatisticPercent = columnIndex(cursor, "statistic_percent")
                    val idxStatisticPoints = columnIndex(cursor, "statistic_points")
                    val idxStatisticCorrect = columnIndex(cursor, "statistic_correct")
                    val idxStatisticWrong = columnIndex(cursor, "statistic_wrong")
                    val idxStatisticScore = columnIndex(cursor, "statistic_score")
                    val idxStatisticLevel = columnIndex(cursor, "statistic_level")
                    // Presized to the row count, so the list is filled in a single pass without
                    // growing.
                    val result = ArrayList<LocalTest>(cursor.count)
                    while (cursor.moveToNext()) {
                        val _tmpConfig = cursor.getString(idxConfig)
                        val _tmpModeRaw = cursor.getString(idxMode)
                        val _tmpMode = LocaleParser.parseMode(_tmpModeRaw)
                        val _tmpSequence = cursor.getInt(idxSequence)
                        val _tmpPosition = cursor.getInt(idxPosition)
                        // category and id are the only LocalTest fields read with isNull checks,
                        // so they are the only ones that can come out as null.
                        val _tmpCategory: String? = if (cursor.isNull(idxCategory)) null else cursor.getString(idxCategory)
                        val _tmpStateRaw = cursor.getString(idxState)
                        val _tmpState = LocaleParser.parseState(_tmpStateRaw)
                        val _tmpCreated = cursor.getLong(idxCreated)
                        val _tmpFinished = cursor.getLong(idxFinished)
                        val _tmpStarted = cursor.getLong(idxStarted)
                        // Any nonzero stored value maps to true, as in the other branches.
                        val _tmpSynced = cursor.getInt(idxSynced) != 0
                        val _tmpId: Long? = if (cursor.isNull(idxId)) null else cursor.getLong(idxId)
                        val _tmpStatistic: TestStatistic
                        val _tmpStatisticPercent = cursor.getFloat(idxStatisticPercent)
                        val _tmpStatisticPoints = cursor.getInt(idxStatisticPoints)
                        val _tmpStatisticCorrect = cursor.getInt(idxStatisticCorrect)
                        val _tmpStatisticWrong = cursor.getInt(idxStatisticWrong)
                        val _tmpStatisticScore = cursor.getInt(idxStatisticScore)
                        // The level goes through the DAO converter, matching the single-row
                        // branches.
                        val _tmpStatisticLevel = QuestionDao.stringToAnswerResult(this.dao, cursor.getString(idxStatisticLevel))
                        _tmpStatistic = TestStatistic(_tmpStatisticPercent, _tmpStatisticPoints, _tmpStatisticCorrect, _tmpStatisticWrong, _tmpStatisticScore, _tmpStatisticLevel)
                        result.add(LocalTest(_tmpConfig, _tmpMode, _tmpSequence, _tmpPosition, _tmpCategory, _tmpState, _tmpCreated, _tmpFinished, _tmpStarted, _tmpSynced, _tmpStatistic, _tmpId))
                    }
                    result
                } finally {
                    cursor.close()
                }
            }
            // Kind 6 produces the same list of LocalTest rows as kind 5, through identical column
            // reads and conversions.
            6 -> {
                val _cursor = CursorQueries.query(this.dao.database, query, false)
                try {
                    val _cursorIndexOfConfig = columnIndex(_cursor, "config")
                    val _cursorIndexOfMode = columnIndex(_cursor, "mode")
                    val _cursorIndexOfSequence = columnIndex(_cursor, "sequence")
                    val _cursorIndexOfPosition = columnIndex(_cursor, "position")
                    val _cursorIndexOfCategory = columnIndex(_cursor, "category")
                    val _cursorIndexOfState = columnIndex(_cursor, "state")
                    val _cursorIndexOfCreated = columnIndex(_cursor, "created")
                    val _cursorIndexOfFinished = columnIndex(_cursor, "finished")
                    val _cursorIndexOfStarted = columnIndex(_cursor, "started")
                    val _cursorIndexOfSynced = columnIndex(_cursor, "synced")
                    val _cursorIndexOfId = columnIndex(_cursor, "id")
                    val _cursorIndexOfStatisticPercent = columnIndex(_cursor, "statistic_percent")
                    val _cursorIndexOfStatisticPoints = columnIndex(_cursor, "statistic_points")
                    val _cursorIndexOfStatisticCorrect = columnIndex(_cursor, "statistic_correct")
                    val _cursorIndexOfStatisticWrong = columnIndex(_cursor, "statistic_wrong")
                    val _cursorIndexOfStatisticScore = columnIndex(_cursor, "statistic_score")
                    val _cursorIndexOfStatisticLevel = columnIndex(_cursor, "statistic_level")
                    // An empty cursor yields an empty ArrayList.
                    val _result = ArrayList<LocalTest>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: LocalTest
                        val _tmpConfig: String
                        _tmpConfig = _cursor.getString(_cursorIndexOfConfig)
                        val _tmpMode: ExerciseMode
                        val _tmpModeRaw: String
                        _tmpModeRaw = _cursor.getString(_cursorIndexOfMode)
                        _tmpMode = LocaleParser.parseMode(_tmpModeRaw)
                        val _tmpSequence: Int
                        _tmpSequence = _cursor.getInt(_cursorIndexOfSequence)
                        val _tmpPosition: Int
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
                        val _tmpCategory: String?
                        if (_cursor.isNull(_cursorIndexOfCategory)) {
                            _tmpCategory = null
                        } else {
                            _tmpCategory = _cursor.getString(_cursorIndexOfCategory)
                        }
                        val _tmpState: ExerciseState
                        val _tmpStateRaw: String
                        _tmpStateRaw = _cursor.getString(_cursorIndexOfState)
                        _tmpState = LocaleParser.parseState(_tmpStateRaw)
                        val _tmpCreated: Long
                        _tmpCreated = _cursor.getLong(_cursorIndexOfCreated)
                        val _tmpFinished: Long
                        _tmpFinished = _cursor.getLong(_cursorIndexOfFinished)
                        val _tmpStarted: Long
                        _tmpStarted = _cursor.getLong(_cursorIndexOfStarted)
                        val _tmpSynced: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfSynced)
                        _tmpSynced = _tmp != 0
                        val _tmpId: Long?
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null
                        } else {
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                        }
                        val _tmpStatistic: TestStatistic
                        val _tmpStatisticPercent: Float
                        _tmpStatisticPercent = _cursor.getFloat(_cursorIndexOfStatisticPercent)
                        val _tmpStatisticPoints: Int
                        _tmpStatisticPoints = _cursor.getInt(_cursorIndexOfStatisticPoints)
                        val _tmpStatisticCorrect: Int
                        _tmpStatisticCorrect = _cursor.getInt(_cursorIndexOfStatisticCorrect)
                        val _tmpStatisticWrong: Int
                        _tmpStatisticWrong = _cursor.getInt(_cursorIndexOfStatisticWrong)
                        val _tmpStatisticScore: Int
                        _tmpStatisticScore = _cursor.getInt(_cursorIndexOfStatisticScore)
                        val _tmpStatisticLevel: AnswerResult
                        _tmpStatisticLevel = QuestionDao.stringToAnswerResult(this.dao, _cursor.getString(_cursorIndexOfStatisticLevel))
                        _tmpStatistic = TestStatistic(_tmpStatisticPercent, _tmpStatisticPoints, _tmpStatisticCorrect, _tmpStatisticWrong, _tmpStatisticScore, _tmpStatisticLevel)
                        // Each row becomes an independent LocalTest with no question list
                        // attached.
                        _item = LocalTest(_tmpConfig, _tmpMode, _tmpSequence, _tmpPosition, _tmpCategory, _tmpState, _tmpCreated, _tmpFinished, _tmpStarted, _tmpSynced, _tmpStatistic, _tmpId)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _cursor.close()
                }
            }
            else -> {
                // Every kind not matched above, including 7, runs the same all-rows LocalTest
                // mapping as kinds 5 and 6.
                val cursor = CursorQueries.query(this.dao.database, query, false)
                try {
                    val idxConfig = columnIndex(cursor, "config")
                    val idxMode = columnIndex(cursor, "mode")
                    val idxSequence = columnIndex(cursor, "sequence")
                    val idxPosition = columnIndex(cursor, "position")
                    val idxCategory = columnIndex(cursor, "category")
                    val idxState = columnIndex(cursor, "state")
                    val idxCreated = columnIndex(cursor, "created")
                    val idxFinished = columnIndex(cursor, "finished")
                    val idxStarted = columnIndex(cursor, "started")
                    val idxSynced = columnIndex(cursor, "synced")
                    val idxId = columnIndex(cursor, "id")
                    val idxStatisticPercent = columnIndex(cursor, "statistic_percent")
                    val idxStatisticPoints = columnIndex(cursor, "statistic_points")
                    val idxStatisticCorrect = columnIndex(cursor, "statistic_correct")
                    val idxStatisticWrong = columnIndex(cursor, "statistic_wrong")
                    val idxStatisticScore = columnIndex(cursor, "statistic_score")
                    val idxStatisticLevel = columnIndex(cursor, "statistic_level")
                    // As in kinds 5 and 6, the list is presized from the row count and returned
                    // even when it is empty.
                    val result = ArrayList<LocalTest>(cursor.count)
                    while (cursor.moveToNext()) {
                        val _tmpConfig = cursor.getString(idxConfig)
                        val _tmpModeRaw = cursor.getString(idxMode)
                        val _tmpMode = LocaleParser.parseMode(_tmpModeRaw)
                        val _tmpSequence = cursor.getInt(idxSequence)
                        val _tmpPosition = cursor.getInt(idxPosition)
                        val _tmpCategory: String? = if (cursor.isNull(idxCategory)) null else cursor.getString(idxCategory)
                        val _tmpStateRaw = cursor.getString(idxState)
                        val _tmpState = LocaleParser.parseState(_tmpStateRaw)
                        val _tmpCreated = cursor.getLong(idxCreated)
                        val _tmpFinished = cursor.getLong(idxFinished)
                        val _tmpStarted = cursor.getLong(idxStarted)
                        val _tmpSynced = cursor.getInt(idxSynced) != 0
                        val _tmpId: Long? = if (cursor.isNull(idxId)) null else cursor.getLong(idxId)
                        val _tmpStatistic: TestStatistic
                        val _tmpStatisticPercent = cursor.getFloat(idxStatisticPercent)
                        val _tmpStatisticPoints = cursor.getInt(idxStatisticPoints)
                        val _tmpStatisticCorrect = cursor.getInt(idxStatisticCorrect)
                        val _tmpStatisticWrong = cursor.getInt(idxStatisticWrong)
                        val _tmpStatisticScore = cursor.getInt(idxStatisticScore)
                        val _tmpStatisticLevel = QuestionDao.stringToAnswerResult(this.dao, cursor.getString(idxStatisticLevel))
                        _tmpStatistic = TestStatistic(_tmpStatisticPercent, _tmpStatisticPoints, _tmpStatisticCorrect, _tmpStatisticWrong, _tmpStatisticScore, _tmpStatisticLevel)
                        result.add(LocalTest(_tmpConfig, _tmpMode, _tmpSequence, _tmpPosition, _tmpCategory, _tmpState, _tmpCreated, _tmpFinished, _tmpStarted, _tmpSynced, _tmpStatistic, _tmpId))
                    }
                    result
                } finally {
                    cursor.close()
                }
            }
        }
    }

    /**
     * Releases the statement for the listed kinds, whose call() branches do not release it
     * themselves. Every other kind value reaches the empty branch, so finalize does nothing for
     * it.
     */
    fun finalize() {
        // Kinds 0 and 4 already release the statement in call()
        when (kind) {
            2, 3, 1, 5, 6, 7 -> {
                query.release()
            }
            else -> {}
        }
    }

}
