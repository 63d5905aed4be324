package app.functions

/** A function of one value. */
typealias ValueFunction = (Any?) -> Any?
