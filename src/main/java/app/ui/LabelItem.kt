/*
 * Draws a single text label inside a layout node of its own, for use as a composable content
 * lambda. It emits the node by hand: it creates or reuses the node, writes the measure policy,
 * locals, key hash and modifier, then places a padded text styled from the Material typography and
 * shimmer colours, and closes the node.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function3
import E0.*

class LabelItem(
    val text: String,
    val horizontalPadding: Float,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, flags: Int) {
        // With flags 0x10 and a skipping composer, 0x10 and 0x11 = 16, so the label is skipped. If
        // bit 0x01 is set, it always recomposes.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val alignment = Y0.b_2.f
            val modifier = Modifier
            // The node's modifier is a bare Modifier passed through j0.t0_2.a.b with 0.14285715f
            // and true.
            val weighted = j0.t0_2.a.b(modifier, 0.14285715f, true)
            // Emits a layout node that holds the label
            val measurePolicy = j0.s_2.e(alignment, false)
            val keyHash = L0.r_2.J(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized = com.google.android.gms.internal.measurement.S_2.A(composer, weighted)
            val factory = x1.j.b
            // Inserting compositions create the node with the factory, and recompositions reuse
            // the existing one. endNode below must balance this start.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            L0.r_2.a0(composer, measurePolicy, x1.j.f)
            L0.r_2.a0(composer, localMap, x1.j.e)
            val setKeyHash = x1.j.g
            // The key hash is written on insertion, or when it differs from the remembered value,
            // so unchanged recompositions skip the write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                B2.a_2.C(keyHash, composer, keyHash, setKeyHash)
            }
            L0.r_2.a0(composer, materialized, x1.j.d)
            // horizontalPadding fills the second and fourth padding slots, and the first and third
            // are zero.
            val padded = androidx.compose.foundation.layout.b_2.k(
                modifier,
                0.0f,
                horizontalPadding,
                0.0f,
                horizontalPadding,
                5,
            )
            // Trace sections wrap the typography lookup only while tracing is enabled, and each
            // begin is paired with an end.
            if (L0.r_2.O()) {
                L0.r_2.f0("androidx.compose.material3.MaterialTheme.<get-typography> (MaterialTheme.kt:91)")
            }
            val typography = composer.consume(E0.V5_2.a) as E0.U5_2
            if (L0.r_2.O()) {
                L0.r_2.e0()
            }
            val textColors = typography.o
            val colors = PlaceholderComponents.shimmerColors(composer)
            val textAlign = R1.i_2(5)
            // The text gets the padded modifier, the shimmer textColor, the chosen alignment and
            // typography.o as its style. The other slots stay at their defaults.
            E0.K5_2.b(
                text,
                padded,
                colors.textColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                textAlign,
                0L,
                0,
                false,
                0,
                0,
                null,
                textColors,
                composer,
                0,
                0,
                65016,
            )
            composer.endNode()
        }
    }
}
