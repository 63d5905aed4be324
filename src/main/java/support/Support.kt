/*
 * Plain data holders: the settings of an API client, and a loader's id, listener, task and state
 * flags.
 */
package support

import android.content.Context
import apisettings.ApiSettings

/** A Play services API client: the context, the API, its options and settings. */
class ApiClient(@JvmField val context: Context, @JvmField val api: Any?, @JvmField val options: Any?, @JvmField val settings: ApiSettings) {
    companion object {
        @JvmField
        val API = Any()
    }
}

/** A loader (androidx.loader's Loader): its id, listener and state. */
class DataLoader(@JvmField val id: Int) {
    @JvmField var listener: Any? = null
    /**
     * A loader starts not started and in the reset state, with no listener or task.
     */
    @JvmField var started = false
    @JvmField var contentChanged = false
    @JvmField var abandoned = false
    @JvmField var reset = true
    @JvmField var task: Any? = null
    @JvmField var cancellingTask: Any? = null
}
