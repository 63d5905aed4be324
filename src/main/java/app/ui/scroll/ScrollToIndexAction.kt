package app.ui.scroll

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that scrolls the state of [node] to the item at [index]. */
fun scrollToIndexAction(node: ScrollSemanticsNode, index: Int): suspend CoroutineScope.() -> Unit = {
    node.state.scrollToItem(index)
}
