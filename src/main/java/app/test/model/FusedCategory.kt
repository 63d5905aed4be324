/*
 * Pairs a CategoryHl with its CategoryStatistic in one value.
 */
package app.test.model

import app.data.model.CategoryHl

data class FusedCategory(
    val category: CategoryHl,
    val statistic: CategoryStatistic
)
