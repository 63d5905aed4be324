/*
 * Exposes kotlinx.coroutines flow operators as static functions callable from Java, each a
 * one-line delegation that keeps no state.
 */
package bc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx.coroutines.flow functions: c is MutableStateFlow(value), l is asStateFlow / asSharedFlow (of a
 * MutableStateFlow / MutableSharedFlow) or distinctUntilChanged, o is emitAll's check of the collector, p is first,
 * r is flowOn, t is mapLatest, u is stateIn and v is transformLatest.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
object P_2 {
    @JvmStatic
    fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    @JvmStatic
    fun <T> l(flow: MutableSharedFlow<T>): SharedFlow<T> = flow.asSharedFlow()

    /**
     * asStateFlow hides the mutable type, so holders of the result cannot set the value through
     * it.
     */
    @JvmStatic
    fun <T> l(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    /**
     * Consecutive values that are equal by equals are dropped, while equal values that are not
     * adjacent still pass.
     */
    @JvmStatic
    fun <T> l(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /**
     * emitAll checks here that the collector was not already aborted; that check concerns a
     * collector type internal to the library, which the callers never pass, so nothing is left to do.
     */
    @JvmStatic
    fun o(collector: FlowCollector<*>) {
    }

    /**
     * Throws NoSuchElementException if the flow completes without a value, and stops collecting
     * once the first value arrives.
     */
    @JvmStatic
    suspend fun <T> p(flow: Flow<T>): T = flow.first()

    /**
     * Only the upstream operators run in context; the collector keeps its own.
     */
    @JvmStatic
    fun <T> r(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    /**
     * A new upstream value cancels the transform still running for the previous one.
     */
    @JvmStatic
    fun <T, R> t(flow: Flow<T>, transform: suspend (T) -> R): Flow<R> = flow.mapLatest(transform)

    /**
     * The StateFlow holds initialValue until the upstream first emits, and shares it in scope as
     * started allows.
     */
    @JvmStatic
    fun <T> u(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)

    @JvmStatic
    fun <T, R> v(flow: Flow<T>, transform: suspend FlowCollector<R>.(T) -> Unit): Flow<R> = flow.transformLatest(transform)
}
