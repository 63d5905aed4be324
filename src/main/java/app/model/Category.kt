/*
 * Holds a category code, its sort position and an optional image URL.
 */
package app.model

data class Category(
    val code: String,
    val sortOrder: Int,
    val imageUrl: String?
) {
    override fun toString(): String = "Category(code=$code, sort=$sortOrder, image=$imageUrl)"
}
