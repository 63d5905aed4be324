/*
 * Recreates the barcode result parcels from a Parcel. The kind fixed at construction picks which
 * class read builds. read calls itself for nested parcels, so a contact or an event is read in one
 * pass, in the order it was written. Strings or lists that read back null become empty, so after
 * reading, null and empty can't be told apart.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import barcode.result.CalendarDateTimeParcel
import barcode.result.CalendarEventParcel
import barcode.result.ContactInfoParcel
import barcode.result.EmailParcel
import barcode.result.GeoPointParcel
import barcode.result.ParcelableAddress
import barcode.result.PersonNameParcel
import barcode.result.PhoneParcel
import barcode.result.SmsParcel
import barcode.result.UrlBookmarkParcel
import barcode.result.WifiParcel

/**
 * The creator of the scanned barcode parcels, selected by [kind]: each reads its parcel back in
 * the order its writeToParcel wrote it.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = read(kind, source) as T

    /**
     * Every element starts null, as newArray callers expect.
     */
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any?>(size) as Array<T?>

    /**
     * Kinds 11 to 21 only; any other kind throws IllegalArgumentException.
     */
    private fun read(kind: Int, parcel: Parcel): Any = when (kind) {
        11 -> ParcelableAddress(parcel.createStringArrayList().orEmpty(), parcel.readInt())
        // Six ints, then a seventh int where any nonzero value means UTC.
        12 -> CalendarDateTimeParcel(
            parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
            parcel.readInt(), parcel.readInt() != 0
        )
        // The two date-times are read inline between the strings, at the positions where they were
        // written.
        13 -> CalendarEventParcel(
            parcel.readString().orEmpty(),
            read(12, parcel) as CalendarDateTimeParcel,
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            read(12, parcel) as CalendarDateTimeParcel,
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty()
        )
        // Each list is preceded by its count: a count of 2 reads two addresses before the email
        // count is read.
        14 -> ContactInfoParcel(
            List(parcel.readInt()) { read(11, parcel) as ParcelableAddress },
            List(parcel.readInt()) { read(15, parcel) as EmailParcel },
            read(17, parcel) as PersonNameParcel,
            parcel.readString().orEmpty(),
            List(parcel.readInt()) { read(18, parcel) as PhoneParcel },
            parcel.readString().orEmpty(),
            parcel.createStringArrayList().orEmpty()
        )
        // The locals fix the read order as address, body, subject, then the int, which differs
        // from the order of the constructor's arguments.
        15 -> {
            val address = parcel.readString().orEmpty()
            val body = parcel.readString().orEmpty()
            val subject = parcel.readString().orEmpty()
            EmailParcel(address, parcel.readInt(), body, subject)
        }
        16 -> GeoPointParcel(parcel.readDouble(), parcel.readDouble())
        17 -> PersonNameParcel(
            parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty(),
            parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readString().orEmpty(),
            parcel.readString().orEmpty()
        )
        18 -> PhoneParcel(parcel.readString().orEmpty(), parcel.readInt())
        19 -> SmsParcel(parcel.readString().orEmpty(), parcel.readString().orEmpty())
        20 -> UrlBookmarkParcel(parcel.readString().orEmpty(), parcel.readString().orEmpty())
        21 -> WifiParcel(parcel.readString().orEmpty(), parcel.readInt(), parcel.readString().orEmpty())
        else -> throw IllegalArgumentException("No parcel of kind $kind")
    }
}
