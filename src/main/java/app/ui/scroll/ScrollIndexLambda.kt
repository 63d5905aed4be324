/*
 * Serves both semantics callbacks of ScrollSemanticsNode: a linear key search over the current
 * item provider, and a bounds-checked scroll launched in the node's coroutine scope.
 */
package app.ui.scroll

import kotlinx.coroutines.launch

/**
 * Variant 0 maps an item key to its index, or -1 if absent; otherwise scrolls the node to
 * the given index.
 */
class ScrollIndexLambda(private val node: ScrollSemanticsNode, private val variant: Int) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (variant) {
            0 -> {
                // The provider is fetched fresh on each call, so lookups see the current items and
                // return the first matching index.
                val provider = node.itemProvider.invoke() as ItemProvider
                val count = provider.itemCount()
                for (i in 0 until count) {
                    if (provider.key(i) == value) {
                        return i
                    }
                }
                return -1
            }
            else -> {
                val index = (value as Number).toInt()
                val provider = node.itemProvider.invoke() as ItemProvider
                // Example: with 5 items, index 5 throws IllegalArgumentException and nothing is
                // launched, while index 4 passes.
                require(index >= 0 && index < provider.itemCount()) {
                    "Can't scroll to index $index, it is out of bounds [0, ${provider.itemCount()})"
                }
                node.l0().launch(block = scrollToIndexAction(node, index))
                // True is returned once the scroll is launched, before it completes.
                return true
            }
        }
    }
}
