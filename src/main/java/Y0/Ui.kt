/*
 * Gives Compose modifier and alignment types short aliases and fields. It also gives Modifier.then
 * the extension name l, so modifier chains can be built from these names.
 */
package Y0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Modifier and Alignment under their shrunk names.
typealias o_2 = Modifier
typealias e_2 = Alignment.Horizontal
typealias n_2 = Modifier.Node

/** The empty modifier (the Modifier companion). */
object l_2 {
    /**
     * Chains start from this companion, the modifier with no elements. For example, b.l(x) is just
     * x.
     */
    @JvmField
    val b: Modifier.Companion = Modifier
}

/** Modifier.then */
fun Modifier.l(other: Modifier): Modifier = then(other)

/** The Alignment constants that composer-level code names. */
object b_2 {
    // Box-style two-axis alignments come first. Y, k0 and q0 are single-axis ones for rows and
    // columns.
    @JvmField val b: Alignment = Alignment.TopStart
    @JvmField val f: Alignment = Alignment.Center
    @JvmField val j: Alignment = Alignment.BottomCenter
    @JvmField val p0: Alignment = Alignment.BottomEnd
    @JvmField val Y: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val k0: Alignment.Horizontal = Alignment.Start
    @JvmField val q0: Alignment.Horizontal = Alignment.CenterHorizontally
}
