package app.model

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Fetches every question concurrently, waits for all of them and
 * replaces the held questions with the results.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun CoroutineScope.awaitAllLambda(
    questions: Ref.ObjectRef<Any?>,
    test: FusedTest,
) {
    // The holder must contain TestQuestion items on entry; anything else fails this unchecked
    // cast.
    val queries = questions.element as Iterable<TestQuestion>
    // One async per query, so fetches run concurrently; an empty list yields an empty result.
    val deferreds = queries.map { query ->
        async {
            test.fetchQuestion(query)
        }
    }
    // Results keep query order; if any fetch fails, awaitAll throws and the holder keeps its
    // queries.
    questions.element = deferreds.awaitAll()
}
