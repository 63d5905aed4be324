/*
 * Wraps the share intent builder for a context. The chooser title in c is applied only when m is
 * called, so set c before m; b gives the intent without that title.
 */
package D2

import android.content.Context
import android.content.Intent
import androidx.core.app.ShareCompat

/**
 * ShareCompat.IntentBuilder under its shrunk name, with the fields its callers read: [b] the send
 * intent being built, [c] the chooser title; [m] is getIntent, the intent ready to send.
 */
class g_2(context: Context) {
    private val builder = ShareCompat.IntentBuilder(context)

    val b: Intent get() = builder.intent

    var c: CharSequence? = null

    fun m(): Intent = builder.setChooserTitle(c).intent
}
