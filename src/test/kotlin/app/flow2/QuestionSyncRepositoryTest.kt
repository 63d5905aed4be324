/*
 * Checks the question reads on the content database and the sync that copies them into the local
 * database. Each test builds both Robolectric databases, a QuestionDao over the content one, and a
 * local repository over the local one with user data held in memory. A QuestionSyncRepository
 * joins the DAO and the repository. The copied questions and the stored version are then read back
 * through the local repository.
 */
package app.flow2

import testutil.localRepository
import testutil.contentDatabase
import testutil.localDatabase
import testutil.MemoryStore
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.LocalInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository

/** The content database's questions as the practice and the sync read them, and their copy in local.db. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuestionSyncRepositoryTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val content = contentDatabase(context)
    private val local = localDatabase(context)
    /**
     * The DAO reads through both the content database's DAO and the database itself, and the sync
     * below takes it as its source.
     */
    private val questions = QuestionDao(content.contentDao(), content)
    private val localRepository = localRepository(context, local, UserDataRepository(MemoryStore()))
    /**
     * The sync reads from questions and writes through localRepository, so both work on the two
     * databases that close shuts after each test.
     */
    private val sync = QuestionSyncRepository(questions, localRepository)

    @After
    fun close() {
        // Each test instance gets its own databases from the fields, so closing both here keeps
        // one test's connections from outliving it.
        content.close()
        local.close()
    }

    @Test
    fun questionsAreReadByTheirCodes() = runBlocking {
        // Each known code gives its question once; an unknown or repeated code adds nothing.
        val found = questions.getQuestionsByCodes(listOf("2.01", "1.02", "9.99", "1.02"))
        // The duplicate "1.02" and the unknown "9.99" add nothing, so four codes give two
        // questions. They are compared as a set because no order is asserted.
        assertEquals(setOf("1.02", "2.01"), found.map { it.code }.toSet())
        // Sorting by code puts 1.02 before 2.01, so the categories read "1" then "2", the part of
        // each code before the dot.
        assertEquals(listOf("1", "2"), found.sortedBy { it.code }.map { it.category })
        // The count comes back as a string: twelve for the sample content.
        assertEquals("12", questions.getSetCount())
    }

    @Test
    fun syncCopiesTheContentQuestionsOnceForTheContentVersion() = runBlocking {
        // A null list keeps every question, so all twelve are copied.
        sync.syncLocalDatabase(null)
        val stored = localRepository.getLocalQuestions()
        assertEquals(12, stored.size)
        val question = stored.first { it.code == "2.03" }
        // A fresh copy keeps the content's category and config and starts with status 0, sequence
        // 0 and no favourite.
        assertEquals(listOf("2", "B", 0, 0, false), listOf(question.category, question.config, question.status, question.sequence, question.favourite))
        assertEquals(3, question.difficulty!!.difficulty)
        val info = localRepository.getInfo()!!
        // The sync records the content version "31" in the local info row, and later syncs compare
        // against it.
        assertEquals("31", info.version)

        // The same content version syncs nothing: a shorter list prunes nothing.
        sync.syncLocalDatabase(listOf("1.01"))
        assertEquals(12, localRepository.getLocalQuestions().size)

        // Another version syncs again, keeping only the listed questions, and stores the version in the same row.
        localRepository.updateInfo(LocalInfo(info.id, "30", info.updated))
        // The stored version was just lowered to "30", which differs from the content's "31", so
        // this call syncs again and prunes to the two listed codes.
        sync.syncLocalDatabase(listOf("1.01", "3.04"))
        assertEquals(listOf("1.01", "3.04"), localRepository.getLocalQuestions().map { it.code }.sorted())
        // The id and updated value stay as they were, so the existing row is updated in place
        // rather than a new one added.
        assertEquals(LocalInfo(info.id, "31", info.updated), localRepository.getInfo())
    }
}
