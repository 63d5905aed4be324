/*
 * Achievement record whose fields @JvmField exposes directly to Java; id defaults to null.
 */
package app.test.model

import app.model.ItemCategory

data class LocalAchievement(
    @JvmField val unlocked: Boolean,
    @JvmField val config :  String,
    @JvmField val achievement : ItemCategory,
    @JvmField val date: Long,
    @JvmField val id : Long? = null
) {


}
