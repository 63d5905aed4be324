/*
 * Keeps callbacks in a list that starts empty and accepts nulls.
 */
package registry

/** The callbacks registered, in order. */
class CallbackRegistry {
    @JvmField
    val callbacks: MutableList<Any?> = ArrayList()
}
