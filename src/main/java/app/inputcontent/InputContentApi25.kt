/*
 * Wraps keyboard-committed content in the platform's InputContentInfo, which exists only from API
 * 25, so constructing this needs that level.
 */
package app.inputcontent

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

/** A keyboard's committed content from API 25: the platform's content info. */
class InputContentApi25(uri: Uri, description: ClipDescription, linkUri: Uri?) {
    @JvmField
    val info = InputContentInfo(uri, description, linkUri)
}
