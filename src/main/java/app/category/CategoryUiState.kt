/*
 * Models the detail screen as Loading or Success. Success carries the category and its statistic
 * together.
 */
package app.category

import app.model.CategoryHl
import app.model.CategoryStatistic

/** The category detail's state: Loading until the category and its statistic are read. */
sealed interface CategoryUiState {
    data object Loading : CategoryUiState

    data class Success(val category: CategoryHl, val statistic: CategoryStatistic) : CategoryUiState
}
