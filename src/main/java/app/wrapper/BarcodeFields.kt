package app.wrapper

import com.google.mlkit.vision.barcode.common.Barcode

/** The barcode's link, if it holds one. */
internal val Barcode.urlBookmark: Barcode.UrlBookmark?
    get() = url

/** The address's lines. */
internal val Barcode.Address.lines: Array<String>
    get() = addressLines

/** The list itself (a contact's links are already a list). */
internal fun <T> List<T>.asList(): List<T> = this
