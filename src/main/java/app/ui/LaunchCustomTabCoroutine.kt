/*
 * A suspending block that opens a prebuilt custom tab on a URI when run in a coroutine scope.
 */
package app.ui

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import kotlinx.coroutines.CoroutineScope

/** Launches the built custom tab on [uri]; run on the main thread by OpenCustomTabCoroutine. */
class LaunchCustomTabCoroutine(
    val customTabsIntent: CustomTabsIntent,
    val context: Context,
    val uri: Uri,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // launchUrl sets the uri on the intent and starts it from context. Nothing is awaited, so
        // the block ends as soon as the start is requested.
        customTabsIntent.launchUrl(context, uri)
    }
}
