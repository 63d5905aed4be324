package app.tuples

/** A pair of values. */
typealias ValuePair = Pair<Any?, Any?>
