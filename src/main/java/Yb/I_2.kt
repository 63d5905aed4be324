/*
 * Exposes Dispatchers.Default under a one-letter static field.
 */
package Yb

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines.Dispatchers: a is Dispatchers.Default. */
object I_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
