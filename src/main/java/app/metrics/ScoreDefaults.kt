/*
 * Exposes Coil's Dimension.Undefined as a static field for Java callers.
 */
package app.metrics

import coil.size.Dimension

/** The dimension of an unbounded side: Coil's undefined dimension. */
object ScoreDefaults {
    @JvmField
    val undefined: Dimension = coil.size.Dimension.Undefined
}
