/*
 * Links a category code to its display name in one language.
 */
package app.model

data class CategoryName(val code: String, val language: String, val name: String)
