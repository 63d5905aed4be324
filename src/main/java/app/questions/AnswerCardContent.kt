/*
 * Renders one card column of answers: for each highlighted answer it looks up the reply by the
 * answer's code, then draws either a checkable AnswerItem or an AnswerTextField. Items marked
 * noNumber get a remembered checked flag taken from the reply's switchOn, so the flag survives
 * recomposition but follows reply updates. The callback, state and position values pass unchanged
 * to each child.
 */
package app.questions

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.model.AnswerHl
import app.model.AnswerPair
import app.model.AnswerState

class AnswerCardContent(
    val items: List<AnswerHl>,
    val replies: Map<String, AnswerPair>,
    val questionState: AnswerState,
    val large: (AnswerPair) -> Unit,
    val auto: String,
    val top: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(cardScope: ColumnScope, composer: Composer, dirty: Int) {
        // Skips the whole body when dirty masked with 0x11 equals 16 and the composer allows
        // skipping; dirty = 16 skips, while dirty = 17 or 0 renders.
        if (dirty and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseline = this.items
            val length = baseline.size
            var index = 0
            while (index < length) {
                val text = baseline[index]
                val prompt = text.answer
                // A missing reply gives null; the checkbox branch then defaults to false and the
                // text field receives null.
                val strings = this.replies[prompt.code]
                if (text.noNumber) {
                    // Separate group keys per branch keep Compose's slot table aligned when an
                    // item moves between the checkbox and text-field forms.
                    composer.startReplaceGroup(-2075942616)
                    composer.startReplaceGroup(902872089)
                    // Checked state is remembered and recomputed whenever the reply changes.
                    val replyChanged = composer.changed(strings)
                    var value = composer.rememberedValue()
                    if (replyChanged || value === Composer.Empty) {
                        value = strings?.switchOn ?: false
                        composer.updateRememberedValue(value)
                    }
                    val onAnyValue = value as Boolean
                    composer.endReplaceGroup()
                    AnswerItem(
                        questionState = this.questionState,
                        text = text,
                        pair = this.large,
                        onAnyValue = onAnyValue,
                        position = this.auto,
                        length = index,
                        baseline = this.items,
                        top = this.top,
                        composer = composer,
                        `$changed` = 0,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-2075488094)
                    AnswerTextField(
                        reply = strings,
                        h = text,
                        pair = this.large,
                        questionState = this.questionState,
                        composer = composer,
                        `$changed` = 0,
                    )
                    composer.endReplaceGroup()
                }
                index++
            }
        }
    }
}
