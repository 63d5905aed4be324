/*
 * Holds the parts of a person's name, plus its formatted and pronunciation forms.
 */
package barcode.result

data class PersonName(
    val first: String,
    val formattedName: String, val last: String, val middle: String,
    val prefix: String, val pronunciation: String, val suffix: String
)
