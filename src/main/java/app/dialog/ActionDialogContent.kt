/*
 * Renders one of three dialog pieces, chosen by a kind code, when invoked: kind 0 shows a text
 * action, kind 1 an image action, and any other kind a confirm dialog.
 */
package app.dialog

import androidx.compose.runtime.Composable
import app.achievements.actionText
import app.ui.imageAction
import app.ui2.ConfirmDialog

class ActionDialogContent private constructor(
    private val kind: Int,
    private val value: Any,
    private val flag: Boolean,
    private val onAction: () -> Unit
) {
    /**
     * Kind 2 stores onSuccess in value and onClose in onAction, so ConfirmDialog receives onClose
     * first and then onSuccess.
     */
    constructor(onClose: () -> Unit, onSuccess: () -> Unit, flag: Boolean) :
        this(2, onSuccess, flag, onClose)

    constructor(text: String, flag: Boolean, onAction: () -> Unit, kind: Int) :
        this(kind, text, flag, onAction)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> actionText(value as String, flag, onAction)
            1 -> imageAction(value as String, flag, onAction)
            else -> ConfirmDialog(onAction, value as () -> Unit, flag)
        }
    }
}
