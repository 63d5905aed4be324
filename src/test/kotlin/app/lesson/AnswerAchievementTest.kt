/*
 * Checks that a streak of right answers across practices unlocks the five-in-a-row achievement for
 * set B, stores it and announces it once. The Practices helper supplies the user data, the
 * repository and the practice view models. answerAll drives a view model through selecting an
 * answer, waiting for the stored reply, checking, and waiting for the result. Unlocked
 * achievements are read back from the repository, and announcements from userData.newAchievements.
 */
package app.lesson

import testutil.await
import androidx.test.core.app.ApplicationProvider
import app.model.AnswerPair
import app.model.ContentMode
import app.model.ItemCategory
import app.model.LocalAchievement
import app.model.LocalQuestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.Practices

/** Answers given in practice unlock the answer achievements (ObserveAchievements), once each. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnswerAchievementTest {

    private val practices = Practices(ApplicationProvider.getApplicationContext())
    private val userData = practices.userData
    private val repository = practices.repository

    @After
    fun close() = practices.close()

    /** The practice of a category's new questions of set B, as the practice route opens it. */
    private fun practice(category: String): TestViewModel {
        // Sequence 0 asks for the category's new questions, in learn mode.
        val arguments = mapOf("category_code" to category, "sequence" to 0, "mode" to ContentMode.LEARN)
        return practices.practice(category, arguments)
    }

    /** Picks the right answer (".a" in the sample set) of each of the practice's questions and checks it. */
    private fun answerAll(viewModel: TestViewModel, take: Int) {
        // A collector on the main dispatcher stands in for the screen, keeping uiState collected
        // while the answers are given.
        val screen = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.uiState.collect {} }
        val started = viewModel.uiState.await { it is Loaded } as Loaded
        // take limits how many of the practice's questions are answered: four, then one, in the
        // test below.
        for (code in started.questionCodes.take(take)) {
            // The reply is stored before the question is checked: the test is read again with it.
            val shown = viewModel.testState.await { it != null }
            viewModel.onCheckedChange(code, AnswerPair("$code.a", true))
            // Comparing identity with the state seen before skips the stale test and waits for one
            // re-read with the reply.
            viewModel.testState.await { test -> test !== shown && test!!.testQuestions.first { it.questionCode == code }.answers.isNotEmpty() }
            viewModel.correctQuestion(code)
            // Waiting for isCorrect lets each check land before the next answer is given, so the
            // streak is counted in order.
            viewModel.testState.await { test -> test!!.testQuestions.first { it.questionCode == code }.isCorrect == true }
        }
        screen.cancel()
    }

    /**
     * Returns only the achievements marked unlocked for set B, as their ItemCategory.
     */
    private fun unlocked(): List<ItemCategory> = runBlocking { repository.getAchievements("B") }.filter { it.unlocked }.map { it.achievement }

    @Test
    fun fiveRightAnswersInARowUnlockTheFiveInARowAchievementOnce() {
        runBlocking {
            userData.setSelectedConfig("B")
            repository.insertQuestions(
                *listOf("1.01", "1.02", "1.03", "1.04", "2.01").map { LocalQuestion(it, it.substringBefore('.'), "B", 0, 0, 0L, false, null) }.toTypedArray()
            )
        }
        val announced = MutableStateFlow<List<LocalAchievement>>(emptyList())
        // Every announced batch is appended, so a second announcement of the same achievement
        // would show in the count checked at the end.
        val dialogs = CoroutineScope(Dispatchers.Main.immediate).launch { userData.newAchievements.collect { announced.value += it } }

        // Four right answers in category 1: no streak of five yet.
        answerAll(practice("1"), 4)
        assertEquals(emptyList<ItemCategory>(), unlocked())

        // A fifth in category 2 makes five in a row: stored unlocked for set B and announced for its dialog.
        practices.viewModels.clear()
        answerAll(practice("2"), 1)
        val shown = announced.await { it.isNotEmpty() }
        // Four right answers in category 1 plus one in category 2 make the five in a row, so the
        // streak spans practices.
        assertEquals(listOf(ItemCategory.CORRECT_ANSWERED_IN_ROW_5), shown.map { it.achievement })
        assertEquals(listOf(ItemCategory.CORRECT_ANSWERED_IN_ROW_5), unlocked())
        // The announced achievement carries the selected set's config.
        assertEquals("B", shown.single().config)

        // Opening the practice again checks the same answers again: nothing new is stored or announced.
        practice("2").uiState.let { state -> CoroutineScope(Dispatchers.Main.immediate).launch { state.collect {} } }
        // There is no event to await when nothing should happen, so the main looper is idled
        // twenty times, twenty milliseconds apart, to let any late store or announcement surface.
        repeat(20) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(1, announced.value.size)
        // Still one achievement row for set B, so checking the answers again stored no duplicate.
        assertEquals(1, runBlocking { repository.getAchievements("B") }.size)
        dialogs.cancel()
    }
}
