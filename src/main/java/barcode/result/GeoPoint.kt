/*
 * Holds a geographic point's latitude and longitude along with the raw barcode data.
 */
package barcode.result

import scanner.BarcodeValue

data class GeoPoint(
    val rawBytes: ByteArray?,
    override val rawValue: String?, val lat: Double,
    val lng: Double
) : BarcodeValue()
