/*
 * Loaded form of UserFeedsState, holding the four values the dashboard combines; its toString
 * labels it Success.
 */
package app.dialog

import app.model.AppInfo

data class AdminState(
    val adminFieldShown: Boolean,
    val userAdminState: Boolean,
    val dialogLinks: List<PrefScreenDialog>,
    val appInfo: AppInfo
) : UserFeedsState {
    override fun toString(): String =
        "Success(adminFieldShown=$adminFieldShown, userAdminState=$userAdminState, dialogLinks=$dialogLinks, appInfo=$appInfo)"
}
