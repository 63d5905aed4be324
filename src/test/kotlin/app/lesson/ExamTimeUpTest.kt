/*
 * Renders the practice screen for an exam whose time has already run out and waits for the finish
 * callback. The QuestionViewModel is built from lambdas that do nothing except the fifth, which
 * counts finishes, plus flows of empty answers and questions. The countdown in the bottom bar
 * reads the Loaded state's start time and maximum time.
 */
package app.lesson

import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import app.lesson.bottom.ButtonState
import app.model.ContentMode
import app.model.FusedAnswer
import app.model.FusedQuestion
import app.player.state.QuestionViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Exam simulation: the bottom bar counts the exam's time down and ends the exam when it runs out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExamTimeUpTest {

    @get:Rule
    val rule = createComposeRule()

    private val referrerInstalled = MutableStateFlow(false)

    @Test
    fun anExamWhoseTimeRunsOutIsFinished() {
        var finished = 0
        // The fifth lambda is the one the finish path calls; it counts each call in finished.
        val callbacks = QuestionViewModel(
            {}, { _, _ -> }, {}, {}, { finished++ }, {}, {}, {}, { _, _ -> },
            { MutableStateFlow(false) },
            { MutableStateFlow(FusedAnswer(emptyList(), emptyList())) },
            { MutableStateFlow(FusedQuestion(null, null, null)) },
            ::referrerInstalled, {}, {}, {}, {},
        )
        // An exam of one question, started two minutes ago with one minute to answer
        val exam = Loaded(1L, System.currentTimeMillis() - 120_000L, 60L, false, arrayListOf("2.01"), 0,
            ContentMode.TEST, false, null, "" to false)
        // With a start two minutes back and a limit of sixty seconds, no time remains when the
        // screen first composes, so the countdown should end the exam straight away.
        rule.setContent {
            PracticeScreen.showPracticeScreen(Modifier, callbacks, exam, ButtonState.NEXT, arrayOf(0f, 0f, 0f, 0f, 0f))
        }
        // The test passes once the finish callback has run. If the countdown never ends the exam,
        // the wait fails after thirty seconds.
        rule.waitUntil(30_000) { finished == 1 }
    }
}
