package barcode.result

/**
 * Lines may hold null entries, unlike the list in ParcelableAddress.
 */
data class Address(
    // Formatted address, multiple lines when available.
    val addressLines: List<String?>, val type: AddressType
)
