/*
 * Renders ScreenScaffold with a QuestionViewModel built from plain lambdas and checks that
 * position 1 of a two-code list shows the second question's category, counter, text and answer.
 * The fixtures give each code a question and one answer, with names tagged in the default locale's
 * language. Tapping the answer reaches the pick callback. That callback records the choice and
 * also writes it into the code's answer flow. The switch then reads as on because that stored
 * reply changed, not only because of the tap.
 */
package app.player

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.Answer
import app.model.AnswerHl
import app.model.AnswerName
import app.model.AnswerPair
import app.model.AnswerState
import app.model.Category
import app.model.CategoryHl
import app.model.CategoryName
import app.model.ContentMode
import app.model.FusedAnswer
import app.model.FusedQuestion
import app.model.Question
import app.model.QuestionHl
import app.model.QuestionName
import app.model.QuestionText
import app.player.state.QuestionViewModel
import app.player.ui.ScreenScaffold
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Practice: a question page of the pager shows the question's card and its answers, and hands a picked answer on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class QuestionPagerTest {

    @get:Rule
    val rule = createComposeRule()

    /**
     * Every name is tagged with this language, the one the test JVM runs in, so the page has text
     * in the current language.
     */
    private val language = Locale.getDefault().language

    /**
     * Builds a question of category "2", named "Traffic signs", in the IDLE state, so no answer is
     * marked when the page first shows.
     */
    private fun question(code: String) = FusedQuestion(
        QuestionHl(
            Question(code, "2", "B", null, "T2", 2, null, null),
            arrayListOf(QuestionName(code, language, "What does sign $code mean?")),
            arrayListOf(QuestionText(code, language, "Explanation of $code")),
        ),
        CategoryHl(Category("2", 2, null), listOf(CategoryName("2", language, "Traffic signs"))),
        AnswerState.IDLE,
    )

    /**
     * Builds one answer whose correct flag is 1, plus an empty list of replies that the pick
     * callback later fills with the chosen AnswerPair.
     */
    private fun answers(code: String) = FusedAnswer(
        listOf(AnswerHl(Answer("$code-a", "B", code, 1, null, null), listOf(AnswerName("$code-a", language, "Stop for $code")))),
        emptyList(),
    )

    @Test
    fun aPageShowsItsQuestionAndHandsAPickedAnswerOn() {
        // Holds each pick as the question code paired with the AnswerPair the page sent.
        val picked = mutableListOf<Pair<String, AnswerPair>>()
        // Holds every page index the scaffold reports, in order.
        val pages = mutableListOf<Int>()
        // A picked answer comes back as the question's reply, as the test's stored answers do.
        val answerLists = HashMap<String, MutableStateFlow<FusedAnswer>>()
        val callbacks = QuestionViewModel(
            {}, { _, _ -> }, {}, {}, {}, { pages += it }, {}, {}, { code, answer ->
                picked += code to answer
                // getValue throws for a code with no flow. The answer provider below creates the
                // flow on first request, so the page must ask for a code's answers before a pick
                // for that code can land.
                answerLists.getValue(code).value = FusedAnswer(answers(code).answers, listOf(answer))
            },
            { MutableStateFlow(false) },
            { answerLists.getOrPut(it) { MutableStateFlow(answers(it)) } },
            { MutableStateFlow(question(it)) },
            ::referrerInstalled, {}, {}, {}, {},
        )
        rule.setContent {
            // Two codes with position 1 show the second code, "2.02". The counter then reads index
            // plus one over the list size, "Question 2|2".
            ScreenScaffold(callbacks, listOf("2.01", "2.02"), 1, ContentMode.LEARN, false, "Publisher", null, 0L, 0L, false) {}
        }
        // The test's position is the page shown, with its category, counter, text and answers
        rule.onNodeWithText("Traffic signs").assertIsDisplayed()
        rule.onNodeWithText("Question 2|2").assertIsDisplayed()
        rule.onNodeWithText("What does sign 2.02 mean?").assertIsDisplayed()
        rule.onNodeWithText("Stop for 2.02").performClick()
        rule.waitForIdle()
        // The switch started off, so the tap sends true for the answer "2.02-a".
        assertEquals(listOf("2.02" to AnswerPair("2.02-a", true)), picked)
        rule.onNode(isToggleable()).assertIsOn()
        // The last page the scaffold reported is the page it was started on.
        assertEquals(1, pages.last())
    }

    private val referrerInstalled = MutableStateFlow(false)
}
