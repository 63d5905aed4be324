package app.model

/**
 * Sort holds an ordering value for sets.
 */
data class SetConfig(
    val code: String,
    val test: SetTestConfig,
    val sort: Int,
    val copyright: String?,
    val multipleChoice: Boolean,
    val group: String
) {
    /** The set's code, under the name the session manager reads it by. */
    val contentId: String get() = code
}
