/*
 * Copies an ML Kit barcode date-time into a parcel field by field, so a null input still yields a
 * parcel rather than a null.
 */
package mappers

import barcode.result.CalendarDateTimeParcel
import com.google.mlkit.vision.barcode.common.Barcode.CalendarDateTime

object BarcodeMappers {
    /** The date-time as a parcel; a missing one gives -1 for every field and not UTC. */
    @JvmStatic
    fun toDateTimeParcel(dateTime: CalendarDateTime?): CalendarDateTimeParcel = CalendarDateTimeParcel(
        dateTime?.year ?: -1,
        dateTime?.month ?: -1,
        dateTime?.day ?: -1,
        dateTime?.hours ?: -1,
        dateTime?.minutes ?: -1,
        dateTime?.seconds ?: -1,
        dateTime?.isUtc ?: false
    )
}
