package layout

/** The scope of an app bar's actions slot, under the name the teacher screen's toolbar uses. */
typealias CardScope = androidx.compose.foundation.layout.RowScope
