/*
 * Counts questions by answer state for one config and one category choice, returning the result of
 * N4.f_2.j with localquestion as its table. getQuestionsByCategory turns the config into a LIKE
 * pattern, reads the category key and picks which filters to pass. getStatistics fills one
 * eight-placeholder query in which any filter left at its default admits all rows. The buckets
 * follow the sequence column: exactly 1, exactly -1, above 1, below -1, and 0.
 */
package app.database.queries

import H5.Q_2
import app.config.ConfigPatterns
import app.db.tasks.Converters
import app.difficulty.DifficultyConfig
import app.model.CategoryKeys
import com.fenrorio.itheory.core.database.local.LocalDatabase_Impl
import kotlinx.coroutines.flow.Flow

class QuestionStatsDao(
    @JvmField val database: LocalDatabase_Impl
) {
    fun getQuestionsByCategory(category: String, config: String): Flow<*> {
        // DifficultyConfig below receives the raw config, not this pattern.
        val pattern = ConfigPatterns.toLikePattern(config)
        // A key that CategoryKeys.fromKey does not recognise comes back null and is used as a
        // literal category name.
        return when (CategoryKeys.fromKey(category)) {
            CategoryKeys.SPECIAL -> getStatistics(
                config = pattern
            )

            CategoryKeys.SPECIAL_QUESTIONS_ONLY -> {
                val difficultyConfig = DifficultyConfig
                // A negative threshold becomes null and drops the difficulty filter; a threshold
                // of 4 keeps difficulty >= 4.
                val threshold = difficultyConfig.getDifficultyThreshold(config)
                getStatistics(
                    difficulty = if (threshold >= 0) threshold else null,
                    config = pattern
                )
            }

            // A sequence of -1 keeps rows with sequence <= -1, so only negative answer states are
            // counted.
            CategoryKeys.SPECIAL_EASY_QUESTIONS_ONLY -> getStatistics(
                sequence = -1,
                config = pattern
            )

            // Only rows with favourite = 1 are counted; sequence and difficulty are left open.
            CategoryKeys.SPECIAL_HARD_QUESTIONS_ONLY -> getStatistics(
                favourite = true,
                config = pattern
            )

            null -> getStatistics(
                category = category,
                config = pattern
            )
        }
    }

    fun getStatistics(
        category: String? = null,
        difficulty: Int? = null,
        sequence: Int? = null,
        favourite: Boolean = false,
        config: String
    ): Q_2<*> {
        // Difficulty, category and sequence each fill two placeholders because the SQL tests IS
        // NOT NULL before comparing. Here difficulty is a lower bound and sequence an upper bound,
        // unlike the exact difficulty match in QuestionDao.getAnswerStatistics.
        val query = g4.w_2.f(
            8,
            "\n        SELECT\n            COUNT(*) AS total,\n            SUM(CASE WHEN sequence > 0 AND sequence < 2 THEN 1 ELSE 0 END) AS correct,\n            SUM(CASE WHEN sequence < 0 AND sequence > -2 THEN 1 ELSE 0 END) AS incorrect,\n            SUM(CASE WHEN sequence < -1 THEN 1 ELSE 0 END) AS multipleIncorrect,\n            SUM(CASE WHEN sequence > 1 THEN 1 ELSE 0 END) AS multipleCorrect,\n            SUM(CASE WHEN sequence = 0 THEN 1 ELSE 0 END) AS unanswered\n        FROM localquestion\n        WHERE config LIKE ? AND status = 0 AND \n        CASE \n            WHEN ? IS NOT NULL THEN difficulty >= ?\n            ELSE 1 = 1\n        END\n        AND\n        CASE \n            WHEN ? IS NOT NULL THEN category = ?\n            ELSE 1 = 1\n        END\n        AND\n        CASE \n            WHEN ? IS NOT NULL THEN sequence <= ?\n            ELSE 1 = 1\n        END\n        AND\n        CASE \n            WHEN ? IS 1 THEN favourite = 1\n            ELSE 1 = 1\n        END\n    "
        )
        query.g(1, config)
        if (difficulty == null) {
            query.I(2)
        } else {
            query.u(2, difficulty.toLong())
        }
        if (difficulty == null) {
            query.I(3)
        } else {
            query.u(3, difficulty.toLong())
        }
        if (category == null) {
            query.I(4)
        } else {
            query.g(4, category)
        }
        if (category == null) {
            query.I(5)
        } else {
            query.g(5, category)
        }
        if (sequence == null) {
            query.I(6)
        } else {
            query.u(6, sequence.toLong())
        }
        if (sequence == null) {
            query.I(7)
        } else {
            query.u(7, sequence.toLong())
        }
        // The favourite branch tests IS 1, so 0 leaves it open and 1 keeps only favourite = 1.
        query.u(8, if (favourite) 1L else 0L)
        val tables = arrayOf("localquestion")
        val callable = StatisticQuery(this, query)
        return N4.f_2.j(database, false, tables, callable)
    }
}
