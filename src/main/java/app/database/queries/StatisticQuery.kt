/*
 * Reads one row of category counts through the DAO's database and maps its first six integer
 * columns, in order, to a CategoryStatistic, leaving its seventh value null.
 */
package app.database.queries

import app.test.model.CategoryStatistic
import java.util.concurrent.Callable

/**
 * The category statistic read of QuestionStatsDao, as QueryTask's kind 4 does it (QueryTask stays
 * out of the build until the billing, measurement and notification names it also uses exist):
 * the first row's six counts, or null for no row. The query is kept, as the flow runs it again on
 * each change of localquestion.
 */
class StatisticQuery(val dao: QuestionStatsDao, val query: g4.w_2) : Callable<CategoryStatistic?> {
    override fun call(): CategoryStatistic? {
        val cursor = F4.x_2.D(dao.database, query, false)
        try {
            // moveToFirst is false on an empty result, so no row gives null; with several rows
            // only the first is read, and the finally block closes the cursor on every path.
            if (!cursor.moveToFirst()) return null
            return CategoryStatistic(
                cursor.getInt(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4),
                cursor.getInt(5), null
            )
        } finally {
            cursor.close()
        }
    }
}
