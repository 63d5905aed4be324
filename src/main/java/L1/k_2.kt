package L1

import androidx.compose.ui.text.font.FontWeight

// Compose UI's font weight under its shrunk name.
typealias k_2 = FontWeight
