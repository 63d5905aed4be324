package h1

/** Compose's DrawScope under the name some composer-level code imports it by. */
typealias DrawScope = androidx.compose.ui.graphics.drawscope.DrawScope
