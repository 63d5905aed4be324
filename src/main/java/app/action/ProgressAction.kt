package app.action

/** A test history action on a test, by its id (a test started or finished). */
typealias ProgressAction = (Int) -> Unit
