package decoration

/** Compose's Modifier. */
typealias Decoration = androidx.compose.ui.Modifier
