package app.dimension

/** One side of an image size: Coil's Dimension, a number of pixels or undefined. */
typealias Dimension = coil.size.Dimension
