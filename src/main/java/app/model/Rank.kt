/*
 * Rank record: score held as a String, a RankType and a finished Long.
 */
package app.model

data class Rank(
    val score: String,
    val rankType: RankType,
    val finished: Long
)
