package modifier

/** The node of Modifier.zIndex: places its content at its z-index. */
internal typealias ZIndexModifier = androidx.compose.ui.ZIndexNode
