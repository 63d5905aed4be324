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
    val onBack: () -> Unit,
    val onMail: () -> Unit,
    val onInfo: () -> Unit,
    val onLanguageChange: (Boolean) -> Unit,
    val questionFlow: (String) -> StateFlow<FusedQuestion>,
    val answeredFlow: (String) -> StateFlow<FusedLocalQuestion>,
    val onPagerPage: (Int) -> Unit,
    val onValue: (Int) -> Unit,
    val onAnswer: (String, AnswerPair) -> Unit,
    val onResult: (Boolean) -> Unit,
)
