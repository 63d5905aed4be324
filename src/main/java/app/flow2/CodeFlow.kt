package app.flow2

/** kotlinx.coroutines.flow.Flow, as the content DAO names it. */
typealias CodeFlow<T> = kotlinx.coroutines.flow.Flow<T>
