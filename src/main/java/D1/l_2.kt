package D1

/**
 * A callback handed a test or question id (the search's and the result screen's
 * onNavigateToPractice), under its shrunk name.
 */
typealias l_2 = (Long) -> Unit
