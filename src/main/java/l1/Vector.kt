package l1

/** An image vector under its shrunk name. */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
