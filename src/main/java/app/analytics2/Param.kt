/*
 * Holds one key and value pair, both strings, for analytics parameters.
 */
package app.analytics2

data class Param(
    val key: String,
    val value: String,
)
