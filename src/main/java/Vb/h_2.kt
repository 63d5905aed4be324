/*
 * The sequence is lazy: the source is read only as far as values are pulled, and never past the
 * first rejected value. With 1, 2, 5, 3 and it < 3 it gives 1, 2, or 1, 2, 5 when inclusive is 1.
 */
package Vb

/**
 * kotlin.sequences' take-while: the values while the predicate holds; with inclusive 1 the first
 * value it rejects as well.
 */
fun <T> h_2(sequence: Sequence<T>, predicate: (T) -> Boolean, inclusive: Int): Sequence<T> = sequence {
    for (value in sequence) {
        if (predicate(value)) {
            yield(value)
        } else {
            if (inclusive == 1) yield(value)
            break
        }
    }
}
