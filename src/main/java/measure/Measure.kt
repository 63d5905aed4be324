package measure

typealias ColorFilterHolder = androidx.compose.ui.layout.MeasureScope
typealias RatingFilterContinuation = androidx.compose.ui.layout.Measurable
typealias RemeasureHandle = androidx.compose.ui.layout.Remeasurement
