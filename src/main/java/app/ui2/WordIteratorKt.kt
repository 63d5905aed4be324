/*
 * Exposes the locale's word segment iterator and finds which okio segment holds a byte position by
 * binary search.
 */
package app.ui2

import androidx.compose.ui.platform.AccessibilityIterators.WordTextSegmentIterator
import okio.SegmentedByteString
import java.util.Locale

fun getWordIterator(locale: Locale): WordTextSegmentIterator {
    return WordTextSegmentIterator.getInstance(locale)
}

fun SegmentedByteString.findSegmentIndex(position: Int): Int {
    // Search for position + 1 because the directory holds cumulative sizes
    val startPosition = position + 1
    val size = segments.size
    var low = 0
    var high = size - 1
    while (low <= high) {
        val mid = (low + high).ushr(1)
        val midVal = directory[mid]
        // With segment sizes 4 and 6 the directory holds 4 and 10, so position 4 searches for 5,
        // moves low to 1 and returns segment 1.
        if (midVal < startPosition) {
            low = mid + 1
        } else if (midVal > startPosition) {
            high = mid - 1
        } else {
            return if (mid < 0) mid.inv() else mid
        }
    }
    return if (low < 0) low.inv() else low
}
