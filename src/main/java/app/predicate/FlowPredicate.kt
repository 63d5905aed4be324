package app.predicate

/** The predicate takeWhile tests each value with. */
typealias FlowPredicate = suspend (Any?) -> Boolean
