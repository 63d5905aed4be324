/*
 * Pairs a title id with a link; type defaults to UNKNOWN and handle to LOCAL_WEB.
 */
package app.model

data class DialogLinks(
    val titleId: Int,
    val link: String,
    val extra: String? = null,
    val body: String? = null,
    val type: UnitResult = UnitResult.UNKNOWN,
    val handle: LinkHandle = LinkHandle.LOCAL_WEB,
)
