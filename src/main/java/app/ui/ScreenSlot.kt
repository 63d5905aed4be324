/*
 * Provides two composable slot bodies chosen by kind. Kind 0 draws a full-width container with a
 * fixed shape, a colour read from a state inside viewState, and a fixed icon content. Any other
 * kind shows the onboarding screen, passing viewState as its back-stack reference.
 */
package app.ui

import androidx.compose.runtime.Composer
import app.navigation2.PopBackStackReference
import kotlin.jvm.functions.Function4
import androidx.compose.ui.graphics.Color

class ScreenSlot(
    val viewState: Any,
    val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p3 as Composer
                val flags = (p4 as Number).toInt()
                // With flags 0x80 and a skipping composer, 0x80 and 0x81 = 128, so the container
                // is skipped. Bit 0x01 forces it to run.
                if ((flags and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // viewState must be an a0.J_2 here. Its f state is read during composition, so
                    // a change to that colour recomposes this slot.
                    E0.t5_2.a(
                        androidx.compose.foundation.layout.b_2.c(
                            androidx.compose.foundation.layout.d_2.r(),
                            1.0f,
                            false,
                        ),
                        r0.e_2.a(6),
                        ((viewState as a0.J_2).f.value as Color).a,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        ComposableSingletons.iconContent,
                        composer,
                        12582918,
                        120,
                    )
                }
            }
            else -> {
                val composer = p3 as Composer
                // This branch has no skip check and runs on every recomposition of the slot.
                // viewState must be a PopBackStackReference.
                app.onboarding.ui.OnboardingScreen(
                    null,
                    null,
                    viewState as PopBackStackReference,
                    composer,
                    0,
                )
            }
        }
        return Unit
    }
}
