package drawing

/** Compose's draw scope under the name the progress indicator uses. */
typealias DrawingScope = androidx.compose.ui.graphics.drawscope.DrawScope
