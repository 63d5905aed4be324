package icons

/** An app bar action's icon: a Compose vector image (the icon buttons take an ImageVector). */
typealias IconKey = androidx.compose.ui.graphics.vector.ImageVector
