/*
 * Rebuilds FloatSize from a parcel, reading the two floats in the same order writeToParcel writes
 * them.
 */
package app.components

import android.os.Parcel
import android.os.Parcelable

class FloatSizeCreator : Parcelable.Creator<FloatSize> {
    override fun createFromParcel(source: Parcel): FloatSize {
        return FloatSize(source.readFloat(), source.readFloat())
    }

    override fun newArray(size: Int): Array<FloatSize?> {
        return arrayOfNulls(size)
    }
}
