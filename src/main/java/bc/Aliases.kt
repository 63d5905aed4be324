package bc

import kotlinx.coroutines.flow.first

/** kotlinx.coroutines.flow.Flow. */
typealias F_2<T> = kotlinx.coroutines.flow.Flow<T>

/** kotlinx.coroutines.flow.Flow. */
typealias h_2<T> = kotlinx.coroutines.flow.Flow<T>

/** kotlinx.coroutines.flow.MutableSharedFlow. */
typealias O_2<T> = kotlinx.coroutines.flow.MutableSharedFlow<T>

/** kotlinx.coroutines.flow.StateFlow. */
typealias b0_2<T> = kotlinx.coroutines.flow.StateFlow<T>

/** kotlinx.coroutines.flow.MutableStateFlow. */
typealias d0_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

/** Flow.first(): the first value, suspending until it comes. */
suspend fun <T> kotlinx.coroutines.flow.Flow<T>.p(): T = first()
