package app.metrics

import app.dimension.Dimension

/** The dimension of an unbounded side: Coil's undefined dimension. */
object ScoreDefaults {
    @JvmField
    val undefined: Dimension = coil.size.Dimension.Undefined
}
