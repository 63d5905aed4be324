package bc

import kotlinx.coroutines.flow.first

/** Flow.first(): the first value, suspending until it comes. */
suspend fun <T> kotlinx.coroutines.flow.Flow<T>.p(): T = first()
