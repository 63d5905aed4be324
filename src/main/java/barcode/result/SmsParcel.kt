/*
 * Flattens an SMS's message and phone number into a Parcel, message first.
 */
package barcode.result

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/** Wrapper for Sms that is Parcelable. */
class SmsParcel(val message: String, val phoneNumber: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message)
        out.writeString(phoneNumber)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField makes CREATOR the static field Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SmsParcel> = ParcelCreator(19)
    }
}
