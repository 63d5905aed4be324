/*
 * Serves as a lazy list's per-item content function. For each index it takes the item from
 * [items], draws its toString() as full-width text padded by 16dp, and handles the tap. The body
 * is a composable lambda invoked with the composer it is given.
 */
package app.lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * A lazy list's text row of [items] (kind 1 the recent searches, kind 2 the topics), called with
 * an explicit composer: tapping it hides the keyboard and hands the item to [onClick].
 */
class ListItemContent(
    private val items: List<*>,
    private val kind: Int,
    private val onClick: (Any?) -> Any?,
    private val keyboard: SoftwareKeyboardController?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index comes from the lazy list, so the list must be laid out over this same [items],
        // or the lookup is out of range.
        val item = items[index]
        val content: @Composable () -> Unit = {
            Text(
                text = item.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The keyboard is hidden before onClick runs, so it is closed before the
                        // item is handled; a null controller skips this step.
                        keyboard?.hide()
                        onClick(item)
                    }
                    .padding(16.dp),
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
