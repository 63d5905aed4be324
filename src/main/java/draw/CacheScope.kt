package draw

/** Compose's draw cache scope: builds what a draw needs once per size and direction. */
typealias CacheScope = androidx.compose.ui.draw.CacheDrawScope
