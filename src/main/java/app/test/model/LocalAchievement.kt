package app.test.model

import app.model.ItemCategory

/**
 * id is optional and last, so callers may omit it.
 */
data class LocalAchievement(
    val unlocked: Boolean,
    val config :  String,
    val achievement : ItemCategory,
    val date: Long,
    val id : Long? = null
) {


}
