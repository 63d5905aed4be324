package app.score

/** Compose's layout constraints, which the size copy turns into an image size. */
typealias ScoreValue = androidx.compose.ui.unit.Constraints
