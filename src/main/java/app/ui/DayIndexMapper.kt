package app.ui

import java.time.LocalDate
import kotlin.jvm.functions.Function1

/**
 * Maps a list index to a stable key: a day key for mode 0, otherwise the ordinal of the type at that index.
 */
class DayIndexMapper(
    private val data: DayRangeData,
    private val mode: Int,
) : Function1<Int, Int> {
    override fun invoke(index: Int): Int {
        return when {
            mode == 0 -> {
                // index must lie within dayList, otherwise the list access throws.
                val date: LocalDate = data.dayList[index]
                // year * 1000 + month * 100 + day of year
                date.dayOfYear + (date.month.value * 100 + date.year * 1000)
            }
            else -> data.typeList[index].ordinal
        }
    }
}
