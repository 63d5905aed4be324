package node

/** A layout node as its emitters see it: its modifier, measure policy and locals. */
internal typealias LayoutNodeRef = androidx.compose.ui.node.ComposeUiNode
