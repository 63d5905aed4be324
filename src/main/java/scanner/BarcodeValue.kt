/*
 * A common base for parsed barcode contents, whose subclasses supply the encoded text.
 */
package scanner

/** A scanned barcode's content, parsed by its value type; [rawValue] is the text it encodes. */
abstract class BarcodeValue {
    abstract val rawValue: String?
}
