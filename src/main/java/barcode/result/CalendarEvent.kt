package barcode.result

import scanner.BarcodeValue

/**
 * A barcode value holding a calendar event, with its raw bytes and raw text kept next to the
 * parsed fields.
 */
data class CalendarEvent(
    val rawBytes: ByteArray?,
    override val rawValue: String?, val description: String,
    val end: CalendarDateTime,
    // Event location.
    val location: String,
    // Organizer of the event.
    val organizer: String,
    val start: CalendarDateTime,
    // Event status.
    val status: String,
    // Event summary.
    val summary: String
) : BarcodeValue()
