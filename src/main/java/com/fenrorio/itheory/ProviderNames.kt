/*
 * Gives two coroutine context calls short names for the provider to use.
 */
package com.fenrorio.itheory

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

// Library members under the short names that SingletonServiceProvider calls them by:
// CoroutineScope.coroutineContext and CoroutineContext.plus.
internal fun CoroutineScope.B(): CoroutineContext = coroutineContext
/**
 * Elements of other replace those of this that have the same key.
 */
internal fun CoroutineContext.N(other: CoroutineContext): CoroutineContext = this + other
