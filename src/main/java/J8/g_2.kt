package J8

/** Class checks. */
object g_2 {
    /** Whether [value] is an instance of [type]. */
    @JvmStatic
    fun q(type: Class<*>?, value: Any?): Boolean = type != null && type.isInstance(value)
}
