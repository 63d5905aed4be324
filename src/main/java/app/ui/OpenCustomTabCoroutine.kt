package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenCustomTabCoroutine(
    val url: String,
    val context: Context,
    val color: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri: Uri
        if (url.startsWith("file:///android_asset/")) {
            val assetPath = url.removePrefix("file:///android_asset/")
            val slashIndex = assetPath.indexOf("/")
            // The first path segment is the asset folder: "docs/a.html" gives "docs"; a path
            // without a slash is a file in the asset root and is copied alone.
            val assetDir = if (slashIndex == -1) "" else assetPath.substring(0, slashIndex)
            val cacheDir = context.externalCacheDir
            val assets = context.assets
            // Bundled assets are copied to the external cache so they can be shared through the FileProvider
            if (!File(cacheDir, assetPath).exists()) {
                File(cacheDir, assetDir).mkdirs()
                // Only the requested file's existence is checked, so a nested path copies every
                // entry listed under its first folder; "docs/a.html" copies all of "docs". A null
                // listing copies nothing.
                val files = if (slashIndex == -1) arrayOf(assetPath) else assets.list(assetDir)
                if (files != null) {
                    for (asset in files) {
                        val path = if (slashIndex == -1) asset else "$assetDir/$asset"
                        assets.open(path).use { input ->
                            FileOutputStream(File(cacheDir, path)).use { output ->
                                input.copyTo(output, 8192)
                            }
                        }
                    }
                }
            }
            val authority = "${context.applicationContext.packageName}.provider"
            uri = FileProvider.getUriForFile(context, authority, File(cacheDir, assetPath))
        } else if (url.startsWith("http")) {
            uri = Uri.parse(url)
        } else {
            uri = Uri.parse(url)
        }
        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder().setToolbarColor(0xFF000000.toInt() or color).build()
            )
            .setUrlBarHidingEnabled(true)
            .setBackgroundInteractionEnabled(false)
            .setBookmarksButtonEnabled(false)
            .setDownloadButtonEnabled(false)
            .setShowTitle(false)
            .build()
        // FLAG_ACTIVITY_NEW_TASK allows the start from a non-activity Context, and
        // FLAG_GRANT_READ_URI_PERMISSION lets the browser read the FileProvider content Uri.
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Only the launch moves to Dispatchers.Main; the copying above runs on the caller's
        // dispatcher, which is Dispatchers.IO when OpenCustomTabLauncherCoroutine starts it.
        withContext(Dispatchers.Main, LaunchCustomTabCoroutine(customTabsIntent, context, uri))
    }
}
