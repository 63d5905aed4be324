package app.questions

import app.model.AnswerHl
import app.model.AnswerPair
import app.model.AnswerState

// kind 0 toggles the answer; otherwise reports whether the checked state matches
// the correct answer, or null while the question state is not ready.
class ToggleCallback(
    val target: Any,
    val item: AnswerHl,
    val checked: Boolean,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> {
                val onCheckedChange = this.target as (AnswerPair) -> Unit
                val answer = this.item.answer
                // Sends the opposite of the current checked state, so each call flips the answer.
                onCheckedChange(AnswerPair(answer.code, !checked, null))
                Unit
            }
            else -> {
                // Non-zero kind treats target as the question state instead of a callback.
                val state = this.target as AnswerState
                // While the state is not ready the result is null, neither right nor wrong.
                if (!state.isReady()) {
                    null
                } else {
                    (this.item.answer.correct == 1) == this.checked
                }
            }
        }
    }
}
