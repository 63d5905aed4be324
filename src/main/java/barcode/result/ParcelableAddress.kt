/*
 * Writes an address's lines as a string list, followed by its type as an int. The type is kept as
 * a number rather than as the AddressType used by Address.
 */
package barcode.result

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/** Wrapper for Address that is Parcelable.  */
class ParcelableAddress(val addressLines: List<String>, val type: Int) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(addressLines)
        out.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableAddress> = ParcelCreator(11)
    }
}
