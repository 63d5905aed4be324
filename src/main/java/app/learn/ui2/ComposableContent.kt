package app.learn.ui2

import androidx.compose.runtime.internal.ComposableLambda

/**
 * A composable lambda instance as the composable content type its caller takes. The instance
 * implements every arity, so a checked cast to one function type fails; this cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> ComposableLambda.asContent(): T = this as T
