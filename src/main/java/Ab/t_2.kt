/*
 * Copies any iterable into a new read-only list with the standard toList.
 */
package Ab

/** kotlin.collections' toList: W0 copies an iterable into a list. */
object t_2 {
    @JvmStatic
    fun <T> W0(iterable: Iterable<T>): List<T> = iterable.toList()
}
