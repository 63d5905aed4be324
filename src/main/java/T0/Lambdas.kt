/*
 * Forwards every ComposableLambda member to the wrapped instance by delegation; the block
 * constructor creates that instance through composableLambdaInstance.
 */
package T0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A composable lambda under its shrunk name, built as composer-level code builds it (block first,
 * then key and whether it is tracked); it hands every call on to the runtime's composable lambda.
 */
class b_2(val lambda: ComposableLambda) : ComposableLambda by lambda {
    constructor(block: Any, key: Int, tracked: Boolean) : this(composableLambdaInstance(key, tracked, block))
}
