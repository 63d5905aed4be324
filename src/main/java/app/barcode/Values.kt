package app.barcode

/** A barcode's postal address: its lines and type. */
class AddressValue(@JvmField val lines: Array<String>, @JvmField val type: Int)

/** A date and time read from a barcode's calendar event. */
class DateTimeValue(
    @JvmField val year: Int,
    @JvmField val month: Int,
    @JvmField val day: Int,
    @JvmField val hours: Int,
    @JvmField val minutes: Int,
    @JvmField val seconds: Int,
    @JvmField val isUtc: Boolean,
)

/** A barcode's mail: address, type, subject and body. */
class EmailValue(@JvmField val address: String?, @JvmField val type: Int, @JvmField val subject: String?, @JvmField val body: String?)

/** A barcode's geographic point. */
class GeoValue(@JvmField val lat: Double, @JvmField val lng: Double)

/** A barcode's phone number and its type. */
class PhoneValue(@JvmField val number: String?, @JvmField val type: Int)
