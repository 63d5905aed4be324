/*
 * Pairs a numeric rank with the scope string it applies within.
 */
package app.model

data class ScoreRank(
    val rank: Int,
    val scope: String
)
