/*
 * Holds the decoded fields of a contact barcode together with its raw bytes and raw text value.
 */
package barcode.result

import scanner.BarcodeValue

data class ContactInfo(
    val rawBytes: ByteArray?,
    override val rawValue: String?, val addresses: ArrayList<Address?>, val emails: ArrayList<Email?>,
    val name: PersonName, val organization: String, val phones: ArrayList<*>, val title: String,
    val urls: List<String?>
) : BarcodeValue()
