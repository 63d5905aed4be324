/*
 * Builds a new Play services API client on each call, for the named API and with default settings.
 */
package clients

import android.content.Context
import apiname.ApiName

/** Makes a Play services API client. */
object ClientFactory {
    @JvmStatic
    fun create(context: Context, name: ApiName): Any = support.ApiClient(context, support.ApiClient.API, name, apisettings.ApiSettings.DEFAULT)
}
