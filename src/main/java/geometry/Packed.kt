package geometry

// Compose geometry's size and offset, which the compiled drawing code handles packed in a Long.
typealias PackedSize = androidx.compose.ui.geometry.Size
typealias PackedOffset = androidx.compose.ui.geometry.Offset
