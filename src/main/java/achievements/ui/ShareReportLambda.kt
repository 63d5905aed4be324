/*
 * Shares a bitmap as a JPEG report. The image is saved on the view model's IO dispatcher, and a
 * share chooser is then opened for the returned content URI. If saving gives no URI, nothing is
 * shown.
 */
package achievements.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.ShareCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ShareReportLambda(
    private val viewModel: StatisticViewModel,
    private val data: Bitmap
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val context = viewModel.context
        val uri = withContext(viewModel.ioDispatcher) { saveBitmap(context, data) }
        if (uri != null) {
            val builder = ShareCompat.IntentBuilder(context)
                .setType("image/jpeg")
                .setStream(uri)
            // The read-URI grant lets the receiving app open the file-provider URI without any
            // permission of its own.
            val intent = builder.intent
                .setAction(Intent.ACTION_SEND)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so in
            // that case both the send intent and the chooser get it.
            val isActivity = context is Activity
            if (!isActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            val shareIntent = Intent.createChooser(intent, "Share Report")
            if (!isActivity) {
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(shareIntent)
        }
    }
}
