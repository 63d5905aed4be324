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
)
