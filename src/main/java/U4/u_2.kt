package U4

/** coil.decode.SvgDecoder.Factory, the decoder that the image loader adds for SVG images. */
typealias u_2 = coil.decode.SvgDecoder.Factory
