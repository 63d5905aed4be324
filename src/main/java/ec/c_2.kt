package ec

/** A coroutine scope (kotlinx.coroutines.CoroutineScope) under its shrunk name. */
typealias c_2 = kotlinx.coroutines.CoroutineScope
