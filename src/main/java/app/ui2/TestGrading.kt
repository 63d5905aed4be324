/*
 * Scores a finished test and builds a question's answer key from its highlighted answers; for each
 * answer code, the first entry wins.
 */
package app.ui2

import app.model.AnswerHl
import app.model.AnswerPair
import kotlin.math.roundToInt

/**
 * The answer key of a question: one pair per answer code, switched on where the answer is
 * correct, with the answer's number for numeric answers.
 */
fun List<AnswerHl>.distinctAnswers(): List<AnswerPair> =
    distinctBy { it.answer.code }.map { AnswerPair(it.answer.code, it.answer.correct > 0, it.answer.number) }

/**
 * A finished test's score: up to 1000 for the share of points reached ([percent], 0 to 1), and up
 * to as much again for the time left of [maxTime] after [duration] (both in seconds), so a fast
 * test scores higher than a slow one with the same points. A test without a time limit gets no
 * time share.
 */
fun grade(percent: Float, duration: Int, maxTime: Int): Int {
    // A duration past maxTime clamps to 0 time left, and a maxTime of 0 or less gives no time
    // share.
    val timeLeft = if (maxTime > 0) (maxTime - duration).coerceIn(0, maxTime).toFloat() / maxTime else 0f
    // Example: percent 0.8, duration 120 and maxTime 600 give timeLeft 0.8, so the score is 0.8 ×
    // 1000 × 1.8 = 1440; the highest possible score is 2000.
    return (percent.coerceIn(0f, 1f) * 1000f * (1f + timeLeft)).roundToInt()
}
