package app.session

/** Variant 0 reads the node state's current value, any other variant its maximum value. */
class FloatProvider(
    private val node: ScrollerNode,
    private val variant: Int
) : () -> Float {
    /**
     * Read on every call, so the value is always current rather than captured once.
     */
    override fun invoke(): Float {
        return when (variant) {
            0 -> node.state.valueState.intValue.toFloat()
            else -> node.state.maxValueState.intValue.toFloat()
        }
    }
}
