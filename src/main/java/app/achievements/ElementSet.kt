package app.achievements

/** A set of elements, as the notification helper sums their hash codes. */
typealias ElementSet = Set<Any?>
