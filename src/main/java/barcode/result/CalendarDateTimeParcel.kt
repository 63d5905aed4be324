/*
 * Holds a date and time as six integer parts plus a UTC flag, and writes them to a Parcel as seven
 * ints in field order.
 */
package barcode.result

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/** Wrapper for CalendarDateTime that is Parcelable.  */
class CalendarDateTimeParcel(
    val year: Int,
    val month: Int,
    val day: Int,
    val hour: Int,
    val minute: Int,
    val second: Int,
    val utc: Boolean
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(year)
        out.writeInt(month)
        out.writeInt(day)
        out.writeInt(hour)
        out.writeInt(minute)
        out.writeInt(second)
        // The flag is written as an int, 1 for true and 0 for false, because no boolean write is
        // used.
        out.writeInt(if (utc) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarDateTimeParcel> = ParcelCreator(12)
    }
}
