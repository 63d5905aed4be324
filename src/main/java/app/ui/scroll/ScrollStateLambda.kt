package app.ui.scroll

/**
 * Supplies scroll metrics of a [ScrollSemanticsNode]: variant 0 the viewport size minus the
 * content padding, variant 1 the scroll offset, otherwise the maximum scroll offset.
 */
class ScrollStateLambda(private val node: ScrollSemanticsNode, private val variant: Int) : () -> Float {

    override fun invoke(): Float {
        // For example, a viewport of 500 with padding 40 yields 460.
        return when (variant) {
            0 -> {
                val node = this.node
                (node.state.viewportSize() - node.state.contentPadding()).toFloat()
            }
            1 -> this.node.state.scrollOffset()
            else -> this.node.state.maxScrollOffset()
        }
    }
}
