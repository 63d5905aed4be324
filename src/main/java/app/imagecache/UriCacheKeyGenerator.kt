/*
 * Builds image cache keys from URIs, adding the night-mode bits for android.resource URIs.
 */
package app.imagecache

import android.content.res.Configuration
import android.net.Uri
import imagerequest.LoadOptions

class UriCacheKeyGenerator : CacheKeyGenerator {
    override fun generateKey(data: Any, options: LoadOptions): String {
        val uri = data as Uri
        // Keys differ per night mode, so a resource URI cached in day mode is not reused at night.
        return if (uri.scheme == "android.resource") {
            val configuration: Configuration = options.context.resources.configuration
            // Resource URIs also depend on the night mode.
            uri.toString() + "-" + (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            uri.toString()
        }
    }
}
