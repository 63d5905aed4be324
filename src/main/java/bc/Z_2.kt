package bc

/** A suspending predicate over a flow's values, as dropWhile takes it. */
typealias Z_2 = suspend (Any?) -> Boolean
