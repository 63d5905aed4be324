package layout

/** Compose foundation's padding values. */
typealias PaddingSpec = androidx.compose.foundation.layout.PaddingValues
