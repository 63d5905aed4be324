/*
 * Carries barcode scanning settings as a Parcelable: writeToParcel flattens every property into a
 * Parcel in a fixed order, and the CREATOR field supplies the object that rebuilds instances from
 * that data.
 */
package app.scan

import android.os.Parcel
import android.os.Parcelable
import parcel.BarcodeScanOptionsCreator

class BarcodeScanOptions(
    val formats: IntArray,
    val flags: Int,
    val limit: Int?,
    val autoFocus: Boolean,
    val beep: Boolean,
    val zoom: Float,
    val torch: Boolean,
    val inverted: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order is the wire format, so any creator reading this data must consume the values
     * in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeIntArray(formats)
        // The property is read through this because the flags parameter of this method shadows it.
        dest.writeInt(this.flags)
        // A present limit is written as a 1 marker followed by the value; an absent one as a single 0
        if (limit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(limit)
        }
        // Booleans are written as int 1 or 0, so each one takes a full int slot in the Parcel.
        dest.writeInt(if (autoFocus) 1 else 0)
        dest.writeInt(if (beep) 1 else 0)
        dest.writeFloat(zoom)
        dest.writeInt(if (torch) 1 else 0)
        dest.writeInt(if (inverted) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BarcodeScanOptions> = BarcodeScanOptionsCreator(4)
    }
}
