/*
 * Renders cells of the teacher search's result grid. Each call looks up the teacher at the grid
 * index and draws that teacher's card with padding; a separate header value draws the bold title
 * above. Both wrap composable content and call it with the composer the grid passes in, using 1 as
 * the changed mask.
 */
package app.teachers

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.Teacher
import app.strings.AppStrings
import app.ui2.TeacherUi

/**
 * One teacher of the teacher search's result grid, called with an explicit composer: the card of
 * the teacher at the index, which on a click hands the search's [query] to [onResultClick] and the
 * teacher's code to [onItemClick].
 */
class TeacherItemContent(
    private val results: List<*>,
    private val onResultClick: (Any?) -> Unit,
    private val query: String,
    private val onItemClick: (Any?) -> Unit,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // The list is untyped, so an item that is not a Teacher throws ClassCastException, and the
        // index must lie within results.
        val teacher = results[index] as Teacher
        // On every click the search query is handed on first and then the code that the card
        // reports, so both callbacks always fire, in this order.
        val content: @Composable () -> Unit = {
            TeacherUi.TeacherCard(teacher, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), onClick = { code ->
                onResultClick(query)
                onItemClick(code)
            })
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

/** The teacher grid's header: the label over the found teachers. */
@JvmField
val TeacherHeaderContent: Function3<LazyGridItemScope, Composer, Int, Unit> = { _, composer, _ ->
    val content: @Composable () -> Unit = {
        Text(
            text = stringResource(AppStrings.core_data_teacher_title),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
        )
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}
