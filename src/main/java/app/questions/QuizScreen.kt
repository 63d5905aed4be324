package app.questions

import androidx.compose.runtime.Composable
import app.model.AnswerHl
import app.model.AnswerPair
import app.model.AnswerState

/**
 * A question's answers with the replies given ([AnswerListSection]); the rows take no clicks unless
 * [enabled] (the practice help shows sample answers this way).
 */
@Composable
fun QuizScreen(
    answers: List<AnswerHl>,
    replies: List<AnswerPair>,
    questionState: AnswerState,
    enabled: Boolean = true,
    onCheckedChange: (AnswerPair) -> Unit = {},
) = AnswerListSection(answerRows(answers, replies), replies, questionState, onCheckedChange = if (enabled) onCheckedChange else { _ -> })
