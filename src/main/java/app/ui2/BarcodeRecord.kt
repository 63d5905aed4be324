package app.ui2

/** A scanned barcode and its parsed content, as ML Kit gives it. */
typealias BarcodeRecord = com.google.mlkit.vision.barcode.common.Barcode

/** A scanned barcode handed on between components: the same ML Kit barcode. */
typealias BarcodeParcel = com.google.mlkit.vision.barcode.common.Barcode
