/*
 * Forwards the four captured arguments, plus the composer given at call time, to P9.b_2.a.
 */
package app.ui.components

import L0.f0_2
import L0.p_2
import L0.r_2
import L0.*

/** Re-invokes the dialog composable with the captured arguments. */
class DialogLambda(
    private val openDialog: f0_2<Any?>,
    private val onConfirm: Function1<*, *>,
    private val initialValue: Long?,
    private val changed: Int
) : (p_2, Int) -> Unit {

    override fun invoke(composer: p_2, ignored: Int) {
        // Sets the lowest bit of the captured flags before r_2.g0; the second invoke argument is
        // ignored.
        val updatedChanged = r_2.g0(changed or 1)
        P9.b_2.a(openDialog, onConfirm, initialValue, composer, updatedChanged)
    }
}
