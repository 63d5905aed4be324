package node

/** A content draw scope: draws the content and more around it. */
typealias ContentDrawer = androidx.compose.ui.graphics.drawscope.ContentDrawScope

/** A layout node as its emitters see it: its modifier, measure policy and locals. */
internal typealias LayoutNodeRef = androidx.compose.ui.node.ComposeUiNode
