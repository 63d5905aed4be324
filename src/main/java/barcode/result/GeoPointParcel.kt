/*
 * Writes a point's latitude and then its longitude to a Parcel as two doubles, which is the order
 * any reader must follow.
 */
package barcode.result

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/** Wrapper for GeoPoint that is Parcelable.  */
class GeoPointParcel(val lat: Double, val lng: Double) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoPointParcel> = ParcelCreator(16)
    }
}
