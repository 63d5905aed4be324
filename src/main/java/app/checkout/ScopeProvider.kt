/*
 * Exposes one test as a live Flow of Question, and offers helpers that store a test or save a
 * question snapshot on the IO dispatcher. observeQuestion builds two Room queries on the same id.
 * The plain query feeds the label and color streams. The second query runs in a transaction, is
 * also invalidated by testquestion, and feeds the question list, config and items. combine merges
 * these five sources.
 */
package app.checkout

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.database.queries.TestQueryCallable
import app.flow2.SessionManager
import app.model.LocalTest
import app.model.SetConfig
import app.model.TestQuestion
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

class ScopeProvider(
    val fusedRepository: SessionManager,
    val kind: Int = 0,
) {
    fun observeQuestion(id: Long): Flow<Question> {
        val dao = fusedRepository.dao
        val testQuery = RoomSQLiteQuery.acquire("SELECT * FROM localtest WHERE id = ? ", 1)
        testQuery.bindLong(1, id)
        val database = dao.db
        val test = CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("localtest"),
            TestQueryCallable(dao, testQuery, 3),
        )

        // mapLatest cancels a lookup that is still running when a newer row arrives.
        // distinctUntilChanged drops equal results, so re-emitting the same row does not rebuild
        // the Question.
        val colors = test
            .mapLatest { fusedRepository.labelsFor(it as app.test.model.LocalTest?) }
            .distinctUntilChanged()

        val palette = test
            .mapLatest { fusedRepository.colorsFor(it as app.test.model.LocalTest?) }
            .distinctUntilChanged()

        val withSetsQuery = RoomSQLiteQuery.acquire("SELECT * FROM localtest WHERE id = ? ORDER BY id ASC", 1)
        withSetsQuery.bindLong(1, id)
        val withSets = CoroutinesRoom.createFlow(
            database,
            true,
            arrayOf("testquestion", "localtest"),
            TestQueryCallable(dao, withSetsQuery, 1),
        )

        // A missing row maps to an empty list. Because these flows are cold, withSets is collected
        // separately by combine, config and items, and each collection runs its own query.
        val questions = withSets
            .map { (it as app.test.model.TestWithQuestions?)?.questions.orEmpty() }
            .distinctUntilChanged()

        val config = flow {
            questions.collect { emit(fusedRepository.configFor(it)) }
        }

        val items = flow {
            questions.collect { list ->
                emit(
                    list.map {
                        TestItem(
                            answer = it,
                            question = fusedRepository.observeQuestion(it.id),
                            answers = fusedRepository.observeAnswers(it.id),
                        )
                    }.toPersistentList()
                )
            }
        }

        val sources = listOf(
            withSets,
            config,
            items,
            colors,
            palette,
        )

        // combine emits only after all five sources have emitted once. Values are read by
        // position, so reordering sources means changing these indices.
        return combine(sources) { values ->
            Question(
                info = (values[0] as app.test.model.TestWithQuestions?)?.test?.let(com.google.android.gms.internal.measurement.TestMapper::mapLocalTest),
                config = values[1] as SetConfig?,
                choices = values[2] as PersistentList<TestItem>,
                nodes = values[3] as PersistentList<Node>,
                edges = values[4] as PersistentList<Edge>,
            )
        }
    }

    suspend fun storeRecord(test: LocalTest) {
        withContext(Dispatchers.IO) {
            StoreRecordJob(this@ScopeProvider, test).run()
        }
    }

    suspend fun saveSnapshot(question: TestQuestion) {
        withContext(Dispatchers.IO) {
            SnapshotSaveCoroutine(this@ScopeProvider, question).run()
        }
    }
}
