/*
 * Drives the practice view model through starting a category's learning test, the learn coach,
 * answering and turning a page, and starting a new exam. Each test seeds set B's local questions
 * and gets a TestViewModel from Practices with route arguments. uiState is kept collected on the
 * main dispatcher while states are awaited with await. Answering goes through the view model's
 * per-question flows: the selected reply is stored first, then the question is checked, and each
 * step is awaited before the next.
 */
package app.lesson

import testutil.await
import androidx.test.core.app.ApplicationProvider
import app.model.ContentMode
import app.model.AnswerHl
import app.model.AnswerPair
import app.model.AnswerState
import app.model.LocalQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.Practices

/** Practice (SwitchingProvider case 11): a category's learning test, or an exam, is started and shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PracticeFlowTest {

    private val practices = Practices(ApplicationProvider.getApplicationContext())
    private val userData = practices.userData
    private val repository = practices.repository

    @After
    fun close() = practices.close()

    /** A learning test of [category] (of category 2: three new questions of set B), as the practice route opens it. */
    private fun practice(category: String = "2"): TestViewModel {
        // Set B is selected and the questions are inserted before the view model exists, so it
        // loads from them.
        runBlocking {
            userData.setSelectedConfig("B")
            // Category 2's new questions (sequence 0) of set B, and one of category 1
            repository.insertQuestions(
                *listOf("2.01", "2.02", "2.03", "1.01").map { LocalQuestion(it, it.substringBefore('.'), "B", 0, 0, 0L, false, null) }.toTypedArray()
            )
        }
        // Sequence 0 asks for the category's new questions, in learn mode.
        val arguments = mapOf("category_code" to category, "sequence" to 0, "mode" to ContentMode.LEARN)
        return practices.practice("practice", arguments)
    }

    @Test
    fun aCategorysPracticeStartsFromItsFirstQuestion() {
        val viewModel = practice()
        val screen = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.uiState.collect {} }

        // A new learning test of category 2 is created and shown from its first question.
        val started = viewModel.uiState.await { it is Loaded } as Loaded
        // Only category 2's three questions are taken; 1.01 of category 1 stays out.
        assertEquals(setOf("2.01", "2.02", "2.03"), started.questionCodes.toSet())
        assertEquals(0, started.position)
        assertEquals(ContentMode.LEARN, started.mode)
        assertFalse(started.finished)
        screen.cancel()
    }

    /** The learn coach's card and launcher shortcut hand on its category code "0": its test takes questions of every category. */
    @Test
    fun theLearnCoachPractisesQuestionsOfEveryCategory() {
        val viewModel = practice("0")
        val screen = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.uiState.collect {} }
        val coach = viewModel.uiState.await { it is Loaded } as Loaded
        // The coach's test takes all four inserted questions, category 1's as well.
        assertEquals(setOf("2.01", "2.02", "2.03", "1.01"), coach.questionCodes.toSet())
        screen.cancel()
    }

    @Test
    fun answeringAQuestionAndGoingNextShowsTheNextQuestion() {
        val viewModel = practice()
        val screen = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.uiState.collect {} }
        val started = viewModel.uiState.await { it is Loaded } as Loaded
        // The test itself must be loaded before the page's flows can read its questions.
        viewModel.testState.await { it != null }
        val first = started.questionCodes[0]

        // The first page shows its question and answers; the first answer is picked and checked.
        val question = viewModel.onQuestionSkipped(started, first)
        // Together with onQuestionSkipped above, this hands back the first page's question and
        // answer flows. The page collects both below.
        val answers = viewModel.onAnswerSelected(started, first)
        val page = CoroutineScope(Dispatchers.Main.immediate).launch {
            launch { question.collect {} }
            answers.collect {}
        }
        // The first answer in shown order is picked, whichever it is after shuffling.
        val answer = answers.await { it.answers.isNotEmpty() }.answers.first() as AnswerHl
        // The test state before the reply, kept to tell the re-read one apart.
        val shown = viewModel.testState.value
        viewModel.onCheckedChange(first, AnswerPair(answer.answer.code, true))
        // The reply is stored before the question is checked (a user checks it after picking): the test is read again with it.
        viewModel.testState.await { test -> test !== shown && test!!.testQuestions.first { it.questionCode == first }.answers.isNotEmpty() }
        // The question's answers are shown shuffled once: the stored reply reads them again in the same order.
        val order = answers.value.answers.map { (it as AnswerHl).answer.code }
        // The shown answers are exactly the test's answers for this question, whatever their
        // order.
        assertEquals(viewModel.getTestState()!!.answers.filter { it.answer.question == first }.map { it.answer.code }.toSet(), order.toSet())
        assertEquals(order, answers.await { it.replies.isNotEmpty() }.answers.map { (it as AnswerHl).answer.code })
        // Kept to compare with the question read after checking.
        val shownQuestion = question.await { it.question != null }.question
        viewModel.correctQuestion(first)
        // The question state leaves IDLE once the check result is known.
        val checked = question.await { it.questionState != null && it.questionState != AnswerState.IDLE }
        assertEquals(first, checked.question?.question?.code)
        // The question read again with the checked test is the one shown (the page compares the two).
        assertEquals(shownQuestion, checked.question)

        // Next: the pager turns to the second page and reports it; the second question is shown.
        viewModel.onPositionChanged(1)
        // The await skips states until the pager's report of page 1 has reached uiState.
        val next = viewModel.uiState.await { (it as? Loaded)?.position == 1 } as Loaded
        // The code at the new position is the second of those the test started with, so the order
        // held across the page turn.
        assertEquals(started.questionCodes[1], next.questionCodes[next.position])
        page.cancel()
        screen.cancel()
    }

    @Test
    fun theNewExamLinkCreatesAnExamOfTheSetWithTheSetsTime() {
        runBlocking {
            userData.setSelectedConfig("B")
            // The set's twelve questions, as the content sync stores them
            repository.insertQuestions(
                *(1..3).flatMap { c -> (1..4).map { "$c.0$it" } }.map { LocalQuestion(it, it.substringBefore('.'), "B", 0, 0, 0L, false, null) }.toTypedArray()
            )
        }
        // The launcher's new test shortcut: practice?test_id=-1&mode=TEST
        val viewModel = practices.practice("exam", mapOf("test_id" to "-1", "mode" to "TEST"))
        val screen = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.uiState.collect {} }

        // The mode string "TEST" from the route arguments becomes ContentMode.TEST in the loaded
        // state.
        val exam = viewModel.uiState.await { it is Loaded } as Loaded
        assertEquals(ContentMode.TEST, exam.mode)
        // All twelve of the set's questions go into the exam, across its three categories.
        assertEquals(12, exam.questionCodes.size)
        // The sample set's tests take 45 seconds, whatever their count of questions.
        assertEquals(45L, exam.maxTime)
        screen.cancel()
    }
}
