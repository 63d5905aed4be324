package X9

import I.i_2

/** The parts of [sequence] that [splitter] gives. */
fun k_2(splitter: i_2, owner: Any?, sequence: CharSequence): Iterable<Any?> = sequence.split(splitter.separator)

/** Defaults of a splitter. */
object d_2 {
    /** No trimming. */
    @JvmField
    val b: Any? = null
}
