/*
 * Holds the arguments of one AnswerItem call so Compose can re-invoke the row with a fresh
 * composer; each invoke passes the saved changed flags with the low bit set, so the restarted row
 * recomposes instead of skipping.
 */
package app.questions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.model.AnswerHl
import app.model.AnswerPair
import app.model.AnswerState

class QuestionRowLambda(
    val questionState: AnswerState,
    val text: AnswerHl,
    val onCheckedChange: (AnswerPair) -> Unit,
    val onAnyValue: Boolean,
    val position: String,
    val length: Int,
    val answers: List<*>,
    val top: Boolean,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, dirty: Int) {
        AnswerItem(
            questionState = questionState,
            text = text,
            pair = onCheckedChange,
            onAnyValue = onAnyValue,
            position = position,
            length = length,
            baseline = answers,
            top = top,
            composer = composer,
            `$changed` = updateChangedFlags(changed or 1),
        )
    }
}
