package app.unit

/** Compose's density of the screen. */
typealias ScreenDensity = androidx.compose.ui.unit.Density
