/*
 * Writes an email's address, body, subject and numeric type to a Parcel.
 */
package barcode.result

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/** Wrapper for Email that is Parcelable.  */
class EmailParcel(val address: String, val type: Int, val body: String, val subject: String) : Parcelable {
    /**
     * The write order differs from the constructor order: the type goes last, after the three
     * strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        out.writeString(body)
        out.writeString(subject)
        out.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailParcel> = ParcelCreator(15)
    }
}
