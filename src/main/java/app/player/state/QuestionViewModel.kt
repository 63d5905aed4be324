package app.player.state

import app.model.AnswerPair
import app.model.FusedAnswer
import app.model.FusedQuestion
import kotlin.reflect.KProperty0
import kotlinx.coroutines.flow.StateFlow

/**
 * What the practice screen's question pages and bottom bar call back into, in the order the quiz
 * screen builds them: back, favourite, share, explanation link, finish, the page shown, check,
 * report by mail, an answer picked, a question's favourite flag, its answers with the replies
 * chosen, the question with its answer state, whether the referrer app is installed, the
 * additional language, the admin mail, the info dialog and the referrer app.
 */
class QuestionViewModel(
    @JvmField val onBack: () -> Unit,
    override val onBookmarkChanged: (String, Boolean) -> Unit,
    @JvmField val onShare: (String) -> Unit,
    @JvmField val onOpenLink: (String) -> Unit,
    @JvmField val onFinish: () -> Unit,
    @JvmField val onPagerPage: (Int) -> Unit,
    @JvmField val onCheck: (String) -> Unit,
    override val onMailClicked: (String) -> Unit,
    @JvmField val onAnswer: (String, AnswerPair) -> Unit,
    @JvmField val answeredFlow: (String) -> StateFlow<Boolean>,
    @JvmField val answerListFlow: (String) -> StateFlow<FusedAnswer>,
    @JvmField val questionFlow: (String) -> StateFlow<FusedQuestion>,
    @JvmField val mediaState: KProperty0<StateFlow<Boolean>>,
    @JvmField val onLanguageChange: (Boolean) -> Unit,
    @JvmField val onMail: () -> Unit,
    @JvmField val onInfo: () -> Unit,
    @JvmField val onOpenReferrer: () -> Unit,
    /** The exam's countdown reached zero; without its own action the test finishes. */
    @JvmField val onTimeUp: () -> Unit = onFinish,
) : QuestionCallbacks {
    /** The page shown, under the name the pager's emitter hands it on by. */
    @JvmField val onValue: (Int) -> Unit = onPagerPage

    /** The additional language's switch, under the name the learn screen's action calls. */
    @JvmField val onResult: (Boolean) -> Unit = onLanguageChange
}
