package common

// The barcode behind a scanned result, from the native scanner or from a parcel: ML Kit's barcode
// either way.
typealias NativeBarcodeData = com.google.mlkit.vision.barcode.common.Barcode
typealias ParcelBarcodeData = com.google.mlkit.vision.barcode.common.Barcode
