package T0

/**
 * [content] (a composable lambda such as b_2) as the composable function type the callee takes.
 * A cast written as `as @Composable X.() -> Unit` checks the function's arity, which a composable
 * lambda reports as 2 (it implements Function2 first), so it would throw; this cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
fun <T> asComposable(content: Any): T = content as T
