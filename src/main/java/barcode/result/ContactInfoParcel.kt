/*
 * Writes a contact's addresses, emails, name, organization, phones, title and URLs to a Parcel.
 * Each list of parcelable items is preceded by its size, and each item is written inline.
 */
package barcode.result

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

/** Wrapper for ContactInfo that is Parcelable.  */
class ContactInfoParcel(
    val addresses: List<ParcelableAddress>,
    val emails: List<EmailParcel>,
    val name: PersonNameParcel,
    val organization: String,
    val phones: List<PhoneParcel>,
    val title: String,
    val urls: List<String>
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count tells a reader how many inline address records follow; an empty list writes
        // just 0.
        out.writeInt(addresses.size)
        for (address in addresses) {
            address.writeToParcel(out, flags)
        }
        out.writeInt(emails.size)
        for (email in emails) {
            email.writeToParcel(out, flags)
        }
        name.writeToParcel(out, flags)
        out.writeString(organization)
        out.writeInt(phones.size)
        for (phone in phones) {
            phone.writeToParcel(out, flags)
        }
        out.writeString(title)
        // URLs use the Parcel's own string list format instead of a manual count and loop.
        out.writeStringList(urls)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactInfoParcel> = ParcelCreator(14)
    }
}
