/*
 * Flattens a Wi-Fi network's password, encryption type and SSID into a Parcel.
 */
package barcode.result

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/** Wrapper for WiFi that is Parcelable. */
class WifiParcel(val password: String, val encryptionType: Int, val ssid: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(password)
        // Written as an int between the two strings, so a reader must take it in this place.
        out.writeInt(encryptionType)
        out.writeString(ssid)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WifiParcel> = ParcelCreator(21)
    }
}
