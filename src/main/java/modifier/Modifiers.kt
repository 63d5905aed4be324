package modifier

/** Compose's Modifier. */
typealias UiModifier = androidx.compose.ui.Modifier

/** The node of Modifier.zIndex: places its content at its z-index. */
internal typealias ZIndexModifier = androidx.compose.ui.ZIndexNode
