/*
 * Lays out teacher search hits in a lazy vertical grid. An overload runs the same composable
 * inside a composer that the caller passes in. The grid's items come from TopicGridContent built
 * with kind 1, which carries the query and both click callbacks.
 */
package app.results

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.search2.TopicGridContent

/** The teachers the teacher search finds, as a grid of teacher cards under the teachers header. */
object TeacherResultList {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun TeacherResults(query: String, items: List<*>, onResultClick: (Any?) -> Unit, onItemClick: (Any?) -> Unit) {
        // Columns are at least 300 dp wide, so a wider screen fits more of them. The tag lets UI
        // tests find the grid.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(300.dp),
            modifier = Modifier.testTag("teacher:results"),
            content = TopicGridContent(items, onResultClick, query, onItemClick, 1) as LazyGridScope.() -> Unit,
        )
    }

    /** [TeacherResults] called with an explicit composer, as its restart lambda calls it. */
    @JvmStatic
    @JvmName("teacherResults")
    @Suppress("UNCHECKED_CAST")
    fun TeacherResults(query: String, items: List<*>, onResultClick: (Any?) -> Unit, onItemClick: (Any?) -> Unit, composer: Composer, changed: Int) {
        // The composable grid is wrapped and run with the composer and changed flags given here.
        val content: @Composable () -> Unit = { TeacherResults(query, items, onResultClick, onItemClick) }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
