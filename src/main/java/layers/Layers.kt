package layers

/** A graphics layer a draw scope records into. */
typealias GraphicsLayerRef = androidx.compose.ui.graphics.layer.GraphicsLayer
