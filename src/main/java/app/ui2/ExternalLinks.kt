/*
 * Starts activities outside the app for dialog links: a mail composer through a chooser, or a web
 * or asset page in a custom tab.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.OpenCustomTabCoroutine
import kotlinx.coroutines.coroutineScope

/** Opens a dialog link outside the app: a page in a custom tab, or a mail in the user's mail app. */
object ExternalLinks {

    /** Starts a mail to [address] with [subject] (left out when empty) and [body]. */
    fun open(context: Context, address: String, subject: String, body: String?) {
        // ACTION_SENDTO with a bare mailto: URI limits the choice to mail apps, and the address
        // travels in EXTRA_EMAIL.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            if (subject.isNotEmpty()) putExtra(Intent.EXTRA_SUBJECT, subject)
            if (body != null) putExtra(Intent.EXTRA_TEXT, body)
        }
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
        // start the chooser.
        context.startActivity(Intent.createChooser(mail, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens [url] (a web page or a file:///android_asset/ page) in a custom tab with the toolbar [color]. */
    suspend fun openAsset(context: Context, url: String, color: Int) = coroutineScope {
        // coroutineScope suspends until every coroutine started in this scope finishes.
        OpenCustomTabCoroutine(url, context, color).invoke(this)
    }
}
