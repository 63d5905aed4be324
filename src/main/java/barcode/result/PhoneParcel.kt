/*
 * Writes a phone number as a string and then its type as an int to a Parcel, which is the order a
 * reader must follow.
 */
package barcode.result

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/** Wrapper for Phone that is Parcelable.  */
class PhoneParcel(val number: String, val type: Int) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(number)
        out.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneParcel> = ParcelCreator(18)
    }
}
