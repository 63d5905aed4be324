/*
 * Seeds the app's own databases through its Hilt singleton component, launches MainActivity, and
 * checks what the start shows. chooseSetB stores the chosen set and three of its questions.
 * pausedExam also gives set B an hour of exam time, has the session manager draw an exam, and
 * rewrites it as paused with a back-dated creation time. start wraps a launch in the local
 * server's lifetime and runs the check once composition is idle, so all seeding has to happen
 * before it.
 */
package com.fenrorio.itheory

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.checkout.setConfig
import app.model.ContentMode
import app.model.LocalQuestion
import kotlinx.coroutines.runBlocking
import localserver.LocalAppServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Exam simulation: the test tab's New test starts one; an exam left paused is resumed when
 * the app starts, while its time (the set's test time from its creation) lasts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = StartedTheoryApplication::class)
class PausedTestResumeTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * A getter, so each use reads the current application's component; the cast exposes its
     * accessors such as userDataRepository and sessionManager.
     */
    private val app get() = (context as TheoryApplication).generatedComponent() as DaggerTheoryApplication_HiltComponents_SingletonC.SingletonCImpl

    /** The sample set B chosen, with questions of its categories 1 and 2 in local.db. */
    private suspend fun chooseSetB() {
        app.userDataRepository().setSelectedConfig("B")
        // The part of each id before the dot is its category, so "2.02" falls in category 2; the
        // remaining fields are passed as zeros, false and null.
        app.localRepository().insertQuestions(
            *listOf("1.01", "2.01", "2.02").map { LocalQuestion(it, it.substringBefore('.'), "B", 0, 0, 0L, false, null) }.toTypedArray()
        )
    }

    /**
     * An exam of the chosen sample set B, drawn by the app's own session manager and paused [age] ms
     * after its creation.
     */
    private fun pausedExam(age: Long) = runBlocking {
        chooseSetB()
        val sessions = app.sessionManager()
        // The set's exams last an hour
        sessions.dataSource.database.openHelper.writableDatabase.execSQL("UPDATE `set` SET time = 3600 WHERE code = 'B'")
        // The !! calls fail the test at once if set B has no config or the session does not start.
        val id = sessions.startSession(ContentMode.TEST, sessions.setConfig("B")!!, null, 0)!!.test.id!!
        // created is moved back by age ms, so 60 000 leaves 59 of the exam's 60 minutes, while 2 ×
        // 3 600 000 puts it an hour past its end.
        sessions.dispatcher.database.openHelper.writableDatabase.execSQL(
            "UPDATE localtest SET state = 'PAUSED', created = ? WHERE id = ?",
            arrayOf<Any>(System.currentTimeMillis() - age, id),
        )
    }

    /**
     * The check runs inside use, so the activity is closed after it whether or not the check
     * passed.
     */
    private fun start(check: () -> Unit) {
        val server = LocalAppServer().start()
        try {
            val intent = Intent(Intent.ACTION_MAIN).setClassName(context, "com.fenrorio.itheory.MainActivity")
            ActivityScenario.launch<android.app.Activity>(intent).use {
                compose.waitForIdle()
                check()
            }
        } finally {
            server.stop()
        }
    }

    @Test
    fun theTestTabsNewTestStartsAnExam() {
        runBlocking { chooseSetB() }
        start {
            // onFirst, because the label Test may be carried by more than one node.
            compose.onAllNodesWithText("Test").onFirst().performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("New test").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("New test").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Time left", ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun aPausedExamWithTimeLeftOpensInPracticeAtTheStart() {
        pausedExam(age = 60_000L)
        start {
            // The exam's practice screen, counting its time down
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Time left", ignoreCase = true).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun aPausedExamWhoseTimeRanOutStaysClosed() {
        pausedExam(age = 2 * 3_600_000L)
        start {
            // The start's tab, with its bottom bar
            compose.onAllNodesWithText("Learn").onFirst().assertExists()
            // Checked right after the start goes idle, without a wait: no node means no exam
            // screen opened.
            compose.onAllNodesWithText("Time left", ignoreCase = true).assertCountEquals(0)
        }
    }
}
