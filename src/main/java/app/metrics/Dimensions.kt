package app.metrics

/** Coil's dimensions under the names the size classes use. */
typealias PixelDimension = coil.size.Dimension.Pixels
typealias UndefinedDimension = coil.size.Dimension.Undefined
