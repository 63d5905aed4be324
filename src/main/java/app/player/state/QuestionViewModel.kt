package app.player.state

import app.model.AnswerPair
import app.model.FusedLocalQuestion
import app.model.FusedQuestion
import kotlinx.coroutines.flow.StateFlow

/**
 * What the practice screen's question pages call back into: the bottom bar's buttons, the
 * question of a code, the page shown, the answer picked, and the end of a test.
 */
class QuestionViewModel(
    @JvmField val onBack: () -> Unit,
    @JvmField val onMail: () -> Unit,
    @JvmField val onInfo: () -> Unit,
    @JvmField val onLanguageChange: (Boolean) -> Unit,
    @JvmField val questionFlow: (String) -> StateFlow<FusedQuestion>,
    @JvmField val answeredFlow: (String) -> StateFlow<FusedLocalQuestion>,
    @JvmField val onPagerPage: (Int) -> Unit,
    @JvmField val onValue: (Int) -> Unit,
    @JvmField val onAnswer: (String, AnswerPair) -> Unit,
    @JvmField val onResult: (Boolean) -> Unit,
)
