package app.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** On while both flags are on: the latest value of each, combined each time either changes. */
fun combineFlags(first: Flow<Boolean>, second: Flow<Boolean>): Flow<Boolean> =
    combine(first, second) { a, b -> a && b }
