/*
 * Assembles a stored test into a fused test and supplies the lookups it needs. The question codes
 * of a stored test drive both the answer lookup and the category lookup. configFor reads the test
 * row to reach its content set. observeQuestion and observeAnswers first resolve a stored
 * question's code, then follow the content database. Question combines these pieces and maps one
 * stored question for each choice.
 */
package app.checkout

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.database.queries.QuestionDao
import app.database.queries.TestQueryCallable
import app.content.query.QueryCallable
import app.flow2.SessionManager
import app.room.flow.FlowQueries
import app.model.AnswerHl
import app.model.CategoryHl
import app.model.FusedTest
import app.model.QuestionHl
import app.model.SetConfig
import app.test.model.LocalTest
import app.test.model.TestQuestion
import com.google.android.gms.internal.measurement.TestMapper
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** The test that ScopeProvider.observeQuestion merges from its sources: the fused test. */
typealias Question = FusedTest

/** The content answers of a test's questions (FusedTest.answers). */
typealias Node = AnswerHl

/** The category of a test's questions (FusedTest.category). */
typealias Edge = CategoryHl

/** One stored question of a test, with its content question and answers as they change. */
class TestItem(
    val answer: TestQuestion,
    val question: Flow<QuestionHl?>,
    val answers: Flow<List<AnswerHl>>,
)

/**
 * The fused test of a stored test: its row (mapped to the app's model), the content set it was
 * built from, its content questions in the order of its stored questions, their answers and the
 * category. The row and its set must be there.
 */
suspend fun Question(
    info: app.model.LocalTest?,
    config: SetConfig?,
    choices: PersistentList<TestItem>,
    nodes: PersistentList<Node>,
    edges: PersistentList<Edge>,
): Question {
    /**
     * Both checks throw IllegalArgumentException with the given message when the row or the set is
     * missing.
     */
    requireNotNull(info) { "no test row" }
    requireNotNull(config) { "no content set for test ${info.id}" }
    val questions = ArrayList<QuestionHl>()
    /**
     * Each question flow is waited on for its first value, and a null value is skipped. With three
     * choices and one missing question, the fused test has two questions but three mapped test
     * questions.
     */
    for (item in choices) item.question.first()?.let { questions.add(it) }
    /**
     * The category is the first of the edges, or null when the edges are empty.
     */
    return FusedTest(
        info,
        config,
        questions,
        ArrayList(choices.map { TestMapper.mapTestQuestion(it.answer) }),
        ArrayList(nodes),
        edges.firstOrNull(),
    )
}

/** The local test DAO, which the session manager saves its tests through. */
val SessionManager.dao: QuestionDao get() = dispatcher

/** The local database that the DAO reads. */
val QuestionDao.db: RoomDatabase get() = database

/** Hands a Room query to the callable, as the statement type it takes. */
fun TestQueryCallable(dao: QuestionDao, query: RoomSQLiteQuery, kind: Int) =
    TestQueryCallable(dao, RoomQueryStatement(query), kind)

/**
 * Lets a Room query be passed where the callable takes the statement type.
 */
private class RoomQueryStatement(query: RoomSQLiteQuery) : room2.SqlStatement(query)

private suspend fun SessionManager.questionCodes(test: LocalTest?): List<String> {
    // A null test, or a test without an id, yields no codes, so the answer and category lookups
    // then return empty lists.
    val id = test?.id ?: return emptyList()
    val query = RoomSQLiteQuery.acquire("SELECT * FROM localtest WHERE id = ?", 1)
    query.bindLong(1, id)
    // Callable kind 1 reads the test with its stored questions. No matching row gives null, and so
    // no codes.
    val withQuestions = androidx.room.CoroutinesRoom.execute(
        dao.db, true, android.os.CancellationSignal(), TestQueryCallable(dao, query, 1),
    ) as app.test.model.TestWithQuestions?
    return withQuestions?.questions.orEmpty().map { it.code }
}

/** The content answers of the test's questions. */
suspend fun SessionManager.labelsFor(test: LocalTest?): PersistentList<Node> {
    val codes = questionCodes(test)
    // With no codes, the answer lookup is not run.
    if (codes.isEmpty()) return emptyList<Node>().toPersistentList()
    // Only the first emission is taken, so the result is a snapshot and later changes are not
    // followed.
    return dataSource.findAnswersByQuestions(codes).first().toPersistentList()
}

/** The category of the test's questions: its first question's. */
suspend fun SessionManager.colorsFor(test: LocalTest?): PersistentList<Edge> {
    // Only the first question's category is read. The categories of the other questions are not
    // checked.
    val code = questionCodes(test).firstOrNull() ?: return emptyList<Edge>().toPersistentList()
    return listOfNotNull(dataSource.findCategoryByQuestionCode(code).first()).toPersistentList()
}

/** The content set that the test of the stored questions was built from (null for no questions). */
suspend fun SessionManager.configFor(questions: List<TestQuestion>): SetConfig? {
    // The set comes from the test of the first stored question. No questions, or no matching test
    // row, gives null.
    val testId = questions.firstOrNull()?.testId ?: return null
    val query = RoomSQLiteQuery.acquire("SELECT * FROM localtest WHERE id = ?", 1)
    query.bindLong(1, testId.toLong())
    val test = androidx.room.CoroutinesRoom.execute(
        dao.db, false, android.os.CancellationSignal(), TestQueryCallable(dao, query, 3),
    ) as LocalTest? ?: return null
    return setConfig(test.config)
}

/** The content set of a code, from the content database. */
suspend fun SessionManager.setConfig(code: String): SetConfig? {
    val statement = room2.SqlStatement.acquire(1, "SELECT * FROM `set` WHERE code IN (?)")
    statement.bindString(1, code)
    val rows = androidx.room.CoroutinesRoom.execute(
        dataSource.database, true, android.os.CancellationSignal(), QueryCallable(dataSource, statement, 2),
    ) as List<*>
    // Only the set of the first matching row is returned, or null when no row matches.
    return (rows.firstOrNull() as app.model.SetConfigHl?)?.contentSet
}

/** A content question by its code, as it changes. */
fun SessionManager.observeQuestion(code: String): Flow<QuestionHl?> {
    val statement = room2.SqlStatement.acquire(1, "SELECT * FROM question WHERE code = ?")
    statement.bindString(1, code)
    // A write to any of these tables runs the query again and emits the new result.
    val tables = arrayOf("question_name", "question_text", "question")
    // Each emitted list is reduced to its first question, or to null when the code matches no
    // question.
    return (FlowQueries.createFlow<List<QuestionHl>>(dataSource.database, true, tables, QueryCallable(dataSource, statement, 8)))
        .map { it.firstOrNull() }
}

/** The content answers of a question, as they change. */
fun SessionManager.observeAnswers(code: String): Flow<List<AnswerHl>> =
    dataSource.findAnswersByQuestions(listOf(code))

/** The code of a stored test question, by its row id. */
private suspend fun SessionManager.testQuestionCode(id: Long?): String? {
    val query = RoomSQLiteQuery.acquire("SELECT code FROM testquestion WHERE id = ?", 1)
    // Binding NULL makes the comparison match no row, so a null id gives a null code.
    if (id == null) query.bindNull(1) else query.bindLong(1, id)
    return androidx.room.CoroutinesRoom.execute(dao.db, false, android.os.CancellationSignal()) {
        dao.db.query(query).use { if (it.moveToFirst()) it.getString(0) else null }
    }
}

/** The content question of a stored test question (by its row id), as it changes. */
fun SessionManager.observeQuestion(id: Long?): Flow<QuestionHl?> = flow {
    val code = testQuestionCode(id)
    // The code is looked up once each time the flow is collected, and only the content question is
    // followed after that. An unknown id emits a single null and the flow completes.
    if (code == null) emit(null) else emitAll(observeQuestion(code))
}

/** The content answers of a stored test question (by its row id), as they change. */
fun SessionManager.observeAnswers(id: Long?): Flow<List<AnswerHl>> = flow {
    val code = testQuestionCode(id)
    // As with the question, a null or unknown id emits one empty list and the flow completes.
    if (code == null) emit(emptyList()) else emitAll(observeAnswers(code))
}
