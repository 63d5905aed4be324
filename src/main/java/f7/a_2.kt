package f7

/** J copies a list, as Coil's registry lists are taken. */
object a_2 {
    @JvmStatic
    fun <T> J(list: List<T>): List<T> = list.toList()
}
