package H5

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/** kotlinx.coroutines.flow.Flow, as the flow { } builder makes it. */
typealias Q_2<T> = Flow<T>

/** kotlinx.coroutines' flow { } builder: a flow that runs [block] for each collector. */
fun <T> Q_2(block: suspend FlowCollector<T>.() -> Unit): Flow<T> = flow(block)

/** kotlinx.coroutines.flow.Flow. */
typealias e_2 = Flow<Any?>

/** kotlinx.coroutines.flow.combine of two flows. */
fun <T1, T2, R> c_2(flow: Flow<T1>, flow2: Flow<T2>, transform: suspend (T1, T2) -> R): Flow<R> = combine(flow, flow2, transform)

/** kotlinx.coroutines.flow.combine of two flows, with a compiled suspend lambda of arity 3 as the transform. */
@Suppress("UNCHECKED_CAST")
@JvmName("c_2OfLambda")
fun c_2(flow: Flow<*>, flow2: Flow<*>, transform: Function3<Any?, Any?, Any?, Any?>): Flow<Any?> =
    combine(flow, flow2, transform as suspend (Any?, Any?) -> Any?)
