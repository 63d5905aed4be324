package measure

// Compose UI's measuring under the package some layout code names.
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
typealias ColorFilterHolder = androidx.compose.ui.layout.MeasureScope
typealias RatingFilterContinuation = androidx.compose.ui.layout.Measurable
typealias RemeasureHandle = androidx.compose.ui.layout.Remeasurement
