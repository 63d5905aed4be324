package unit

// Compose UI's units under the package some layout code names.
typealias ScoreValue = androidx.compose.ui.unit.Constraints
typealias Direction = androidx.compose.ui.unit.LayoutDirection
typealias DpBox = androidx.compose.ui.unit.Dp
