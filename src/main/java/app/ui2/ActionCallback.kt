/*
 * Callback interface for a login user-id request, with one method for the fetched JSON and one for
 * the failure.
 */
package app.ui2

import com.facebook.FacebookException
import org.json.JSONObject

/** Told the user id that a login request fetched, or why fetching it failed. */
interface ActionCallback {
    fun onUserIdLoaded(fetchedUserId: JSONObject?)

    fun onError(e: FacebookException?)
}
