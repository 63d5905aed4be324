/*
 * Wraps a placeholderBox call in a three-argument lambda. The lambda draws nothing while the day
 * data is null and draws the box with the stored values and zero changed flags once the data is
 * present.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.time.LocalDate

class OptionalCalendarContent(
    val modifier: Modifier,
    val state: LazyGridState,
    val height: Float,
    val contentStatic: DayRangeData?,
    val getProgress: (LocalDate) -> Float,
    val hasTrophy: (LocalDate) -> Boolean
) : Function3<Any?, Composer?, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer?, flags: Int) {
        contentStatic?.let { dayData ->
            PlaceholderComponents.placeholderBox(
                modifier,
                state,
                height,
                dayData,
                getProgress,
                hasTrophy,
                composer,
                0
            )
        }
    }
}
