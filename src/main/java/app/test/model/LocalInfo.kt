/*
 * Holds a version string and an update timestamp with a nullable id.
 */
package app.test.model

data class LocalInfo(
    val id : Long?,
    val version : String,
    val updated : Long
    ) {


}
