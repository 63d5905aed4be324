package ui

// Compose UI under the package some layout code names.
typealias Modifier = androidx.compose.ui.Modifier
