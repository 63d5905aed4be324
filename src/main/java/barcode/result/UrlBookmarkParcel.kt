/*
 * Flattens a bookmark's title and URL into a Parcel, title first, URL second.
 */
package barcode.result

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/** Wrapper for UrlBookmark that is Parcelable. */
class UrlBookmarkParcel(val title: String, val url: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField makes CREATOR the static field Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UrlBookmarkParcel> = ParcelCreator(20)
    }
}
