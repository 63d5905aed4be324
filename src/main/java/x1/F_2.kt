package x1

/** The layout node's content draw scope under its shrunk name. */
typealias F_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
