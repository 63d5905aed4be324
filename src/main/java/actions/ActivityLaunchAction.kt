/*
 * Reads the FAQ state when invoked, not when constructed, so it always uses the latest value.
 */
package actions

import android.app.Activity
import androidx.compose.runtime.State
import app.model.DialogLinks
import app.ui.OpenCustomTabCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The settings' FAQ action: opens the FAQ entry that [faq] holds in a custom tab over [activity],
 * its toolbar in [color]. Without an FAQ link there is nothing to open.
 */
class ActivityLaunchAction(
    private val activity: Activity,
    private val scope: CoroutineScope,
    private val color: Int,
    private val faq: State<*>,
) : () -> Unit {
    override fun invoke() {
        // The state's value is cast to DialogLinks?, so null gives no link.
        val link = (faq.value as DialogLinks?)?.link
        // launch returns at once, and the custom tab opens from the coroutine.
        if (!link.isNullOrEmpty()) scope.launch(block = OpenCustomTabCoroutine(link, activity, color))
    }
}
