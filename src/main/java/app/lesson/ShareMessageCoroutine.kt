package app.lesson

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.R
import app.ui2.LinkActions
import kotlinx.coroutines.flow.first

/**
 * Builds the share text for the current test and passes it on with the latest dialog links.
 */
suspend fun TestViewModel.shareMessage(context: Context, fallbackTitle: String, cooldown: Int) {
    val target = testState.value?.test
    val body = target?.let { test ->
        context.getString(R.string.share_body, test.mode.name, test.category, test.config, "de_boat_standard".uppercase())
    } ?: ""
    // Suspends until dialogLinks emits at least one value.
    val dialog = dialogLinks.first()
    var share = context.getString(R.string.share_title, fallbackTitle)
    // The body follows the title after a newline, with a blank line appended at the end.
    share = "$share\n$body\n\n"
    // Only the body is replaced; the other link values are kept from the dialog.
    LinkActions.handleLinkClickDefault(dialog.copy(body = share), context, viewModelScope, cooldown)
}
