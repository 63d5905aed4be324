/*
 * Sets openDialog to true for kind 0 and to false for any other kind.
 */
package achievements.ui

import L0.f0_2
import L0.*

// Opens (kind 0) or closes the dialog
class DialogToggle(val openDialog: f0_2<Boolean>, val kind: Int) :
    Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> openDialog.value = true
            else -> openDialog.value = false
        }
    }
}
