/*
 * Builds the header and spacing cells of the learn grid. A single integer holds either a string
 * resource id or a height in dp, depending on the kind.
 */
package app.cells

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The content type of the learn grid's header row. */
object HeaderType

/** A cell of the learn grid by kind: 2 a section's title (the string [value]), 1 a space of [value] dp. */
class SectionCell(private val value: Int, private val kind: Int) : (LazyGridItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            if (kind == 2) {
                // A kind-2 value must be a string resource id, because stringResource throws when
                // no such resource exists. The title gets 16 dp of padding above and 8 dp below.
                Text(stringResource(value), style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))
            } else {
                // Any other kind, such as 1, draws spacing: a value of 24 gives a 24 dp spacer.
                Spacer(Modifier.height(value.dp))
            }
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
