package app.metrics

/** A size side of a number of pixels (Coil's Dimension.Pixels). */
typealias PixelSize = coil.size.Dimension.Pixels

/** How an image is fitted into its target size (Coil's Scale). */
typealias Precision = coil.size.Scale
