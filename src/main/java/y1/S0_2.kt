package y1

/** Compose's software keyboard controller under its shrunk name. */
typealias S0_2 = androidx.compose.ui.platform.SoftwareKeyboardController
