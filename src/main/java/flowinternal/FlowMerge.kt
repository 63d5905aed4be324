/*
 * Two distinct sentinel objects, compared by identity, so neither can be mistaken for a real value
 * or for the other.
 */
package flowinternal

/**
 * kotlinx.coroutines' internal flow markers (flow.internal.NULL): the value that stands for null
 * in a state holder, and the "nothing collected yet" mark of a distinct-until-changed collector.
 */
object FlowMerge {
    @JvmField
    val NULL: Any = Any()

    @JvmField
    val unset: Any = Any()
}
