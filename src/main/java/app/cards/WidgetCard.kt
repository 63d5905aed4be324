/*
 * Draws the content in a full-width elevated card into the caller's composer. A null modifier
 * falls back to the plain Modifier.
 */
@file:Suppress("UNCHECKED_CAST")

package app.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A statistic widget's card, called with an explicit composer: [content] in an elevated card of full width. */
fun WidgetCard(modifier: Modifier?, content: Any, composer: Composer, changed: Int) {
    // Runs the card with the given composer and a changed value of 1, not the caller's.
    val card: @Composable () -> Unit = {
        ElevatedCard(modifier = (modifier ?: Modifier).fillMaxWidth(), content = T0.asComposable<@Composable ColumnScope.() -> Unit>(content))
    }
    (card as (Composer, Int) -> Unit).invoke(composer, 1)
}
