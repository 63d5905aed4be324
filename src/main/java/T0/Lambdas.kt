package T0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// A composable lambda under its shrunk name: the type, and the constructor as composer-level code
// calls it (block first, then key and whether it is tracked).
typealias b_2 = ComposableLambda

fun b_2(block: Any, key: Int, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)
