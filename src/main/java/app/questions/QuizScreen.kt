package app.questions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.AnswerHl
import app.model.AnswerPair
import app.model.AnswerState
import app.strings.AppStrings

/**
 * A question's answers as the practice shows them: each answer's box is ticked where its reply is
 * on, and once the question is checked (any state but IDLE) each replied answer is marked as a
 * correct or a wrong answer. The boxes take no clicks unless [enabled] (the practice help shows
 * sample answers this way).
 */
@Composable
fun QuizScreen(
    answers: List<AnswerHl>,
    replies: List<AnswerPair>,
    questionState: AnswerState,
    enabled: Boolean = true,
    onCheckedChange: (AnswerPair) -> Unit = {},
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        answers.forEach { answer ->
            val code = answer.answer.code
            val reply = replies.firstOrNull { it.code == code }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = reply?.switchOn == true,
                    onCheckedChange = { onCheckedChange(AnswerPair(code, it)) },
                    enabled = enabled,
                )
                Text(text = answer.getDefaultName(), style = MaterialTheme.typography.bodyMedium)
            }
            if (reply != null && questionState != AnswerState.IDLE) {
                val correct = answer.answer.correct == 1
                Text(
                    text = stringResource(
                        if (correct) AppStrings.core_data_practice_answer_correct else AppStrings.core_data_practice_answer_incorrect
                    ),
                    color = if (correct) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier.padding(start = 48.dp),
                )
            }
        }
    }
}
