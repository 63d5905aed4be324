/*
 * Stores the arguments of one placeholderBox call so it can later run as a lambda taking a
 * Composer and flags. Each invoke ignores the incoming flags and instead passes mask with its
 * lowest bit set through updateChangedFlags.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import java.time.LocalDate

class CalendarBlockContent(
    val modifier: Modifier,
    val state: LazyGridState,
    val height: Float,
    val contentStatic: DayRangeData,
    val getProgress: (LocalDate) -> Float,
    val hasTrophy: (LocalDate) -> Boolean,
    val mask: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, flags: Int) {
        PlaceholderComponents.placeholderBox(modifier, state, height, contentStatic, getProgress, hasTrophy, composer, updateChangedFlags(mask or 1))
    }
}
