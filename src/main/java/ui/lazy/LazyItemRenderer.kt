/*
 * Renders one fixed-height spacer as a lazy list item by invoking a composable lambda directly
 * with the composer it is handed, instead of going through a composable call site.
 */
package ui.lazy

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A lazy list's spacer item, called with an explicit composer: [height] dp high ([kind] 0). */
class LazyItemRenderer(private val height: Int, private val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The lambda is cast to its compiled (Composer, Int) form and called with the caller's
        // composer and changed flags set to 1.
        val content: @Composable () -> Unit = { Spacer(Modifier.height(height.dp)) }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
