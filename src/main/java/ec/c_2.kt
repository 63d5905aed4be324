package ec

/** kotlinx.coroutines' CoroutineScope under its shrunk name. */
typealias c_2 = kotlinx.coroutines.CoroutineScope
