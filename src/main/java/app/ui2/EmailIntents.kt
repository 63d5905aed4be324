/*
 * Opens a chooser to compose an email to one address with an optional subject and body.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import androidx.core.app.ShareCompat

fun Context.sendEmail(
    email: String,
    subject: String? = null,
    text: String? = null
) {
    val intent = ShareCompat.IntentBuilder(applicationContext).apply {
        setType("message/rfc822")
        setSubject(subject)
        addEmailTo(email)
        setText(text ?: "")
    }

    startActivity(intent.createChooserIntent().apply {
        // Needed because the chooser may be started from a non-activity context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    })
}
