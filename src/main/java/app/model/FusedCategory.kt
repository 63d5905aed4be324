/*
 * Pairs a category with its statistic; data-class equality compares both fields.
 */
package app.model

data class FusedCategory(
    val category: CategoryHl,
    val statistic: CategoryStatistic
)
