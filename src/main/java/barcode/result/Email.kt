/*
 * Holds an email barcode's address, subject, body and type along with its raw data.
 */
package barcode.result

import scanner.BarcodeValue

data class Email(
    val rawBytes: ByteArray?,
    override val rawValue: String?, val address: String,
    val body: String, val subject: String, val type: EmailType
) : BarcodeValue()
