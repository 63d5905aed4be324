package barcode.model

// ML Kit's scanned barcode and the parts of its content under the names the scanner code uses.
typealias ScannedBarcode = com.google.mlkit.vision.barcode.common.Barcode
typealias AddressEntry = com.google.mlkit.vision.barcode.common.Barcode.Address
typealias DateTimeEntry = com.google.mlkit.vision.barcode.common.Barcode.CalendarDateTime
typealias EmailEntry = com.google.mlkit.vision.barcode.common.Barcode.Email
typealias PhoneEntry = com.google.mlkit.vision.barcode.common.Barcode.Phone
