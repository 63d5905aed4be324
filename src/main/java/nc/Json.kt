package nc

/** A JSON scope being read or written (an object or an array), under its shrunk names. */
interface g_2 {
    /** The scope's kind. */
    fun e(): Any?

    /** The name of the member at [index]. */
    fun g(index: Int): String
}

/** The kinds of JSON scope. */
enum class m_2 { a, b }
