/*
 * Interleaves the values of both flows as they arrive, and completes only after both flows have
 * completed.
 */
package userdata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge as mergeFlows

/** kotlinx.coroutines.flow.merge of two flows. */
object EntityMapper {
    @JvmStatic
    fun merge(first: Flow<*>, second: Flow<*>): Flow<Any?> = mergeFlows(first, second)
}
