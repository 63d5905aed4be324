/*
 * Carries a calendar event's text fields and its start and end times, and writes them to a Parcel
 * in one fixed order.
 */
package barcode.result

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/** Wrapper for CalendarEvent that is Parcelable.  */
class CalendarEventParcel(
    val description: String,
    val end: CalendarDateTimeParcel,
    val location: String,
    val organizer: String,
    val start: CalendarDateTimeParcel,
    val status: String,
    val summary: String
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        // The end time is written inline as its seven ints with no marker, so a reader must take
        // it between the description and the location.
        end.writeToParcel(out, flags)
        out.writeString(location)
        out.writeString(organizer)
        start.writeToParcel(out, flags)
        out.writeString(status)
        out.writeString(summary)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarEventParcel> = ParcelCreator(13)
    }
}
