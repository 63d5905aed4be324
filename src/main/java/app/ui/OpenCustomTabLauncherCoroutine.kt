/*
 * Runs OpenCustomTabCoroutine with the same url, context and color inside Dispatchers.IO, so the
 * asset copying happens off the main thread before the launch switches back.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenCustomTabLauncherCoroutine(
    val url: String,
    val context: Context,
    val color: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, OpenCustomTabCoroutine(url, context, color))
    }
}
