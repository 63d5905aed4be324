package composable

/** A composable lambda under the name some composer-level code uses. */
typealias ComposableBlock = androidx.compose.runtime.internal.ComposableLambda
