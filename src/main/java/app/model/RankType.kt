/*
 * Ranks test scores, lowest rank first.
 */
package app.model

/** The rank a finished test's score reaches, lowest first. */
enum class RankType { NONE, BRONZE, SILVER, GOLD }

/**
 * Ranks a test score (see app.ui2.grade: up to 1000 for the points and as much again for the time
 * left): every full 500 points reach the next rank, up to the highest.
 */
object RankLevel {
    /**
     * Integer division picks the index. A score of 1250 gives 2, which is SILVER. A score of 2000
     * gives 4, which is clamped to 3, GOLD. Negative scores give NONE.
     */
    fun fromScore(score: Int): RankType =
        RankType.entries[(score / 500).coerceIn(0, RankType.entries.size - 1)]
}
