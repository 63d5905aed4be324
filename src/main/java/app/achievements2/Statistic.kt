/*
 * Holds an overall category statistic, per-date statistics, install time and an optional finish
 * time.
 */
package app.achievements2

import app.model.CategoryStatistic
import java.time.LocalDate

data class Statistic(
  val state: CategoryStatistic,
  val dailyState: Map<LocalDate, CategoryStatistic>,
  val appInstallTimestamp: Long,
  val finishTimestamp: Long?
)
