package app.coroutines

/** kotlinx.coroutines' scope. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
