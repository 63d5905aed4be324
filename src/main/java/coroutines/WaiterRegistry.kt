/*
 * waiters starts as an empty ArrayList that accepts nulls; this class never takes lock itself.
 */
package coroutines

/** The tasks waiting for an event, guarded by [lock]. */
class WaiterRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val waiters: MutableList<Any?> = ArrayList()
}
