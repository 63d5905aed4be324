package app.unit

/** Compose's layout direction. */
typealias Direction = androidx.compose.ui.unit.LayoutDirection
