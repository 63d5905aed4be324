/*
 * Draws one search hit as a teacher card in a lazy grid cell, running the card inside the composer
 * that the grid passes in. A click records the query first and then passes on the clicked code, so
 * the recent search is saved even if opening the question leaves the screen.
 */
package app.questions

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.QuestionHl
import app.ui2.TeacherUi

/**
 * One found question of the search's result grid, called with an explicit composer: its card, which
 * on a click hands the search's [query] to [onResultClick] (kept as a recent search) and the
 * question's code to [onItemClick].
 */
class QuestionItemContent(
    private val item: QuestionHl,
    private val onResultClick: (Any?) -> Unit,
    private val query: String,
    private val onItemClick: (Any?) -> Unit,
) : Function3<LazyGridItemScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // The card is wrapped in a composable lambda so it can run with the grid's composer. The
        // padding is 16 dp at the sides and 4 dp between rows.
        val content: @Composable () -> Unit = {
            TeacherUi.BoatCard(item, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), onClick = { code ->
                onResultClick(query)
                onItemClick(code)
            })
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
