package Yb

/** kotlinx.coroutines.CoroutineScope. */
typealias y_2 = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines.CoroutineDispatcher. */
typealias u_2 = kotlinx.coroutines.CoroutineDispatcher
