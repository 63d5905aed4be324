/*
 * Emits a button label through K5_2.b, with the string resolved by q1_2.a0, and keeps one shared
 * instance per label in the companion.
 */
package app.ui.components

import E0.K5_2
import L0.p_2
import com.google.android.gms.internal.play_billing.q1_2
import j0.s0_2
import L0.*

/** Label content of a text button: the platform "OK" text for variant 0, "Cancel" otherwise. */
class TextButtonLambda(private val variant: Int) : (s0_2, p_2, Int) -> Unit {

    override fun invoke(scope: s0_2, composer: p_2, changed: Int) {
        // The 0x11 mask keeps bits 0 and 4, so 16 means bit 4 is set and bit 0 is clear; only
        // then, and if composer.x() is true, is drawing skipped via composer.L().
        if ((changed and 0x11) == 16 && composer.x()) {
            composer.L()
        } else {
            val label = when (variant) {
                // Any variant other than 0 gets the cancel string.
                0 -> android.R.string.ok
                else -> android.R.string.cancel
            }
            K5_2.b(
                q1_2.a0(label, composer, 6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, composer, 0, 0, 131070
            )
        }
    }

    companion object {
        @JvmField
        val OK = TextButtonLambda(0)

        @JvmField
        val CANCEL = TextButtonLambda(1)
    }
}
