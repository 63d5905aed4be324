/*
 * Function objects that open links and attachments through LinkActions.open with the given toolbar
 * colour. ContentOpener first looks a code up in the view model's config store inside
 * viewModelScope, LinkOpener opens a URL as given, and AttachmentOpener opens only PDF file names.
 * LinkOpener and AttachmentOpener log any exception from opening with Timber.
 */
package app.lesson

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.model.ContentItem
import app.model.ContentKind
import app.ui2.LinkActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ContentOpener(
    private val viewModel: TestViewModel,
    private val context: Context,
    private val toolbarColor: Int
) : (String) -> Unit {

    override fun invoke(code: String) {
        viewModel.viewModelScope.launch {
            val url = viewModel.configStore.linkFor(code)
            // The launched coroutine itself is passed on as the scope.
            LinkActions.open(context, this, url, toolbarColor)
        }
    }
}

class LinkOpener(
    private val context: Context,
    private val scope: CoroutineScope,
    private val toolbarColor: Int
) : (String) -> Unit {

    override fun invoke(url: String) {
        try {
            LinkActions.open(context, scope, url, toolbarColor)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

class AttachmentOpener(
    private val context: Context,
    private val scope: CoroutineScope,
    private val toolbarColor: Int
) : (ContentItem) -> Unit {

    override fun invoke(item: ContentItem) {
        val content = item.content
        val fileName = content.fileName
        val kind = if (fileName != null && fileName.endsWith(".pdf")) ContentKind.PDF else ContentKind.NONE
        when (kind) {
            ContentKind.NONE -> Unit
            ContentKind.PDF -> {
                try {
                    // bundled documents are opened from the app's assets
                    val url = content.fileName?.let { "file:///android_asset/$it" } ?: ""
                    LinkActions.open(context, scope, url, toolbarColor)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }
}
