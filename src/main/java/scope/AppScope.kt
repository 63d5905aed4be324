package scope

/** kotlinx.coroutines.CoroutineScope. */
typealias AppScope = kotlinx.coroutines.CoroutineScope
