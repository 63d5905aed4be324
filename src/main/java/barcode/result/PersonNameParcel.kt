/*
 * Flattens a person's seven name parts into a Parcel as strings, in a fixed order.
 */
package barcode.result

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/** Wrapper for PersonName that is Parcelable. */
class PersonNameParcel(
    val first: String,
    val formattedName: String,
    val last: String,
    val middle: String,
    val prefix: String,
    val pronunciation: String,
    val suffix: String
) : Parcelable {
    /**
     * Reading back must follow this same order, or values land in the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(first)
        out.writeString(formattedName)
        out.writeString(last)
        out.writeString(middle)
        out.writeString(prefix)
        out.writeString(pronunciation)
        out.writeString(suffix)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField makes CREATOR the static field Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PersonNameParcel> = ParcelCreator(17)
    }
}
