/*
 * A static field holding Dispatchers.Default, the shared pool for CPU-bound work.
 */
package gc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' default dispatcher under its shrunk name. */
object d_2 {
    @JvmField
    val d: CoroutineDispatcher = Dispatchers.Default
}
