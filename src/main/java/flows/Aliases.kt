package flows

/** kotlinx.coroutines.flow.FlowCollector. */
typealias ValueCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>

/** kotlinx.coroutines.flow.Flow. */
typealias ValueFlow<T> = kotlinx.coroutines.flow.Flow<T>
