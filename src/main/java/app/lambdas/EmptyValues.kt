/*
 * Both fields are the same shared, read-only empty list.
 */
package app.lambdas

/** kotlin.collections.EmptyList, the shared empty list, under the names Java callers read. */
object EmptyValues {
    @JvmField
    val emptyList: List<Any?> = emptyList()

    @JvmField
    val EMPTY_LIST: List<Any?> = emptyList
}
