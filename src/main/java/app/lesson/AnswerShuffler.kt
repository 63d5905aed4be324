/*
 * Shuffles a FusedAnswer's answers once per cache key and reapplies that stored order on later
 * calls, keeping the replies unchanged.
 */
package app.lesson

import app.model.AnswerHl
import app.model.FusedAnswer
import java.util.Collections

suspend fun AnswerShuffler(
    result: FusedAnswer,
    session: TestViewModel,
    cacheKey: String,
): FusedAnswer {
    val cache = session.answerMap
    // The shuffled order is computed once per key and reused afterwards
    val order = cache.getOrPut(cacheKey) {
        val shuffled = result.answers.toMutableList()
        Collections.shuffle(shuffled)
        shuffled.map {
            (it as AnswerHl).answer.code
        }.toTypedArray()
    } as Array<String>
    // The shuffled list exists only on the first call for a key, so every call sorts by the cached
    // codes instead.
    val sorted = result.answers.sortedWith(AnswerOrder(order))
    return FusedAnswer(sorted, result.replies)
}
