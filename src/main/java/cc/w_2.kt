/*
 * Exposes the empty coroutine context as a static field that Java can call.
 */
package cc

import kotlin.coroutines.EmptyCoroutineContext

/** b is the empty coroutine context, which a collector adds nothing to. */
object w_2 {
    @JvmField
    val b = EmptyCoroutineContext
}
