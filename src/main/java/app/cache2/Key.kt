/*
 * Holds a string key with string-to-string extras as a parcelable data class. The parcel layout is
 * the key, then the extras count, then each name and value in turn.
 */
package app.cache2

import app.db.tasks.RoomSqlQuery
import android.os.Parcel
import android.os.Parcelable

data class Key(
    val key: String,
    val extras: Map<String, String>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(key)
        // The count written ahead of the pairs tells a reader how many name/value string pairs
        // follow.
        parcel.writeInt(extras.size)
        for (entry in extras.entries) {
            val k = entry.key
            val v = entry.value
            parcel.writeString(k)
            parcel.writeString(v)
        }
    }

    companion object {
        @Deprecated("")
        @JvmField
        val CREATOR: Parcelable.Creator<Key> = RoomSqlQuery(3)
    }
}
