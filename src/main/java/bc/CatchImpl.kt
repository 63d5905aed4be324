@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package bc

import kotlinx.coroutines.flow.catchImpl as libraryCatchImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx.coroutines.flow.catchImpl, internal to the library: collects into [collector] and returns
 * the exception the upstream threw, or null; an exception thrown by the collector is rethrown.
 */
suspend fun <T> kotlinx.coroutines.flow.Flow<T>.catchImpl(collector: kotlinx.coroutines.flow.FlowCollector<T>): Throwable? =
    libraryCatchImpl(collector)
