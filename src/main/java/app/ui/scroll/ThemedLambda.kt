/*
 * Keeps content and the changed flags so a composable can be called again with a new composer.
 */
package app.ui.scroll

import L0.p_2
import L0.r_2
import v1.k0_2
import L0.*

/** Re-invokes one of two composables taking [content]: E4.A_2.b for variant 0, k0_2.a otherwise. */
class ThemedLambda(
    private val content: T0.b_2,
    private val changed: Int,
    private val variant: Int
) : (p_2, Int) -> Unit {

    override fun invoke(composer: p_2, ignored: Int) {
        // Both branches set the lowest bit of the captured flags and pass them through r_2.g0; the
        // second invoke argument is unused.
        when (variant) {
            0 -> {
                val updatedChanged = r_2.g0(changed or 1)
                E4.A_2.b(content, composer, updatedChanged)
            }
            else -> {
                val updatedChanged = r_2.g0(changed or 1)
                k0_2.a(content, composer, updatedChanged)
            }
        }
    }
}
