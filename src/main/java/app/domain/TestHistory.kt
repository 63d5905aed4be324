/*
 * Both lookups return flows of untyped values, so callers cast what they collect.
 */
package app.domain

import kotlinx.coroutines.flow.Flow

/** The finished and paused tests: one by id, and the recent ones of a content set. */
interface TestHistory {
    fun byId(id: Long): Flow<Any?>

    fun recentTests(config: String): Flow<Any?>
}
