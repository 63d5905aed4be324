package app.checkout

/** The action that onEach runs on each value before passing it on (a suspending function of the value). */
typealias MappingOwner = Function2<*, *, *>
