package app.text

/** String concatenation in the form the compiled callers call it. */
object TextJoin {
    /** [prefix] followed by [value] in decimal. */
    @JvmStatic
    fun appendLong(value: Long, prefix: String): String = prefix + value
}
