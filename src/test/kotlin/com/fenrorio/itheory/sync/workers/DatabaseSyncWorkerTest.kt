/*
 * Runs the content sync worker once against a content database opened from its asset and a fresh
 * local database, then checks what it left behind. Local test rows are seeded with raw SQL before
 * the worker is built over those same databases. Its result, the surviving rows and the local
 * question count are then asserted in turn. Each test instance opens its own databases, and
 * close() releases them.
 */
package com.fenrorio.itheory.sync.workers

import testutil.contentDatabase
import testutil.localDatabase
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import app.checkout.Repositories
import app.flow2.QuestionDao
import app.flow2.QuestionSyncRepository
import app.flow2.SessionManager
import convert.Converter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import room.UserDataRepository
import sync.LocalDataSync
import task.TaskWrapper
import testutil.MemoryStore
import testutil.localRepository
import testutil.workerParameters

/** The content sync worker, built as the worker factory builds it: finished learn tests go, the content's questions come. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseSyncWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val content = contentDatabase(context)
    private val local = localDatabase(context)
    /**
     * The user data behind the repository lives in a MemoryStore, so no settings file is read or
     * written.
     */
    private val repository = localRepository(context, local, UserDataRepository(MemoryStore()))

    @After
    fun close() {
        content.close()
        local.close()
    }

    private fun addTest(mode: String, state: String) {
        // Inserts one row straight into localtest, bypassing the DAO; every other column gets a
        // fixed value (config 'B', zeros, level 'NONE') and only mode and state vary.
        local.openHelper.writableDatabase.execSQL(
            "INSERT INTO localtest (config, mode, sequence, position, state, created, finished, started, synced, " +
                "statistic_percent, statistic_points, statistic_correct, statistic_wrong, statistic_score, statistic_level) " +
                "VALUES ('B', ?, 0, 0, ?, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'NONE')",
            arrayOf(mode, state),
        )
    }

    /**
     * Lists each row as "mode state" in id order, which is insertion order, so the assertion
     * checks order as well as content.
     */
    private fun tests() = local.openHelper.readableDatabase.query("SELECT mode, state FROM localtest ORDER BY id").use {
        generateSequence { if (it.moveToNext()) it.getString(0) + " " + it.getString(1) else null }.toList()
    }

    @Test
    fun syncDeletesFinishedLearnTestsAndCopiesTheContentQuestions() {
        // Only the first row is both LEARN and FINISHED, so it alone should be gone after the
        // sync.
        addTest("LEARN", "FINISHED")
        addTest("LEARN", "STARTED")
        addTest("TEST", "FINISHED")
        val sessions = SessionManager(content.contentDao(), local.questionStatsDao(), local.localTestDao(), repository)
        val worker = DatabaseSyncWorker(
            context, workerParameters(), Repositories(sessions, repository),
            QuestionSyncRepository(QuestionDao(content.contentDao(), content), repository),
            TaskWrapper(LocalDataSync(Converter(19), local.localDao(), Dispatchers.Unconfined, context), 25),
            Dispatchers.Unconfined,
        )

        // runBlocking waits for doWork, and with Unconfined the worker's coroutines start on this
        // thread.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertEquals(listOf("LEARN STARTED", "TEST FINISHED"), tests())
        assertEquals(12, runBlocking { repository.getLocalQuestions() }.size)
    }
}
