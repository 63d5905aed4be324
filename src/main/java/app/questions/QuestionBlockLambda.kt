/*
 * Stores the arguments of either an AnswerListSection or a LanguageItem call in shared untyped
 * fields so Compose can restart that call with a new composer. Each constructor fixes kind, and
 * invoke casts the fields back according to it, so the type a field holds depends on which
 * constructor ran.
 */
package app.questions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.license.LanguageItem
import app.model.AnswerPair
import app.model.AnswerState
import app.model.ButtonGroup
import app.model.SelectedConfig

// Restartable composable lambda shared by two call sites; kind selects which content is rendered.
class QuestionBlockLambda : (Composer, Int) -> Unit {
    /**
     * Set to 0 by the list constructor and 1 by the language constructor; invoke treats any
     * nonzero value as the language form.
     */
    val kind: Int
    val answers: Any?
    val replies: Any?
    val questionState: Any?
    val modifier: Modifier
    /**
     * Holds the language string for kind 0 and the onOpen callback for kind 1; questionState
     * likewise holds an AnswerState or the side callback.
     */
    val label: Any?
    val enabled: Boolean
    val onSelect: Function1<*, *>
    val changed: Int
    val mask: Int

    constructor(
        items: List<*>,
        buttons: List<*>,
        code: AnswerState,
        flag: Modifier,
        lang: String,
        wide: Boolean,
        onSel: (AnswerPair) -> Unit,
        changed: Int,
        mask: Int,
    ) {
        this.kind = 0
        this.answers = items
        this.replies = buttons
        this.questionState = code
        this.modifier = flag
        this.label = lang
        this.enabled = wide
        this.onSelect = onSel
        this.changed = changed
        this.mask = mask
    }

    constructor(
        box: SelectedConfig,
        anchor: ButtonGroup,
        path: Modifier,
        long: Boolean,
        onSel: (Any?) -> Unit,
        side: (Any?) -> Unit,
        onOpen: (Any?) -> Unit,
        changed: Int,
        mask: Int,
    ) {
        this.kind = 1
        this.answers = box
        this.replies = anchor
        this.modifier = path
        this.enabled = long
        this.onSelect = onSel
        this.questionState = side
        this.label = onOpen
        this.changed = changed
        this.mask = mask
    }

    /**
     * A cast throws ClassCastException if a field holds a type other than its kind expects;
     * setting the low bit of changed makes the restarted call recompose instead of skipping.
     */
    override fun invoke(composer: Composer, dirty: Int) {
        when (this.kind) {
            0 -> AnswerListSection(
                answers = this.answers as List<*>,
                buttons = this.replies as List<*>,
                code = this.questionState as AnswerState,
                flag = this.modifier,
                lang = this.label as String,
                wide = this.enabled,
                onSel = this.onSelect as (AnswerPair) -> Unit,
                composer = composer,
                `$changed` = updateChangedFlags(changed or 1),
                `$mask` = mask,
            )
            else -> LanguageItem(
                box = this.answers as SelectedConfig,
                anchor = this.replies as ButtonGroup,
                path = this.modifier,
                long = this.enabled,
                onSel = this.onSelect as (Any?) -> Unit,
                side = this.questionState as (Any?) -> Unit,
                onOpen = this.label as (Any?) -> Unit,
                composer = composer,
                `$changed` = updateChangedFlags(changed or 1),
                `$mask` = mask,
            )
        }
    }
}
