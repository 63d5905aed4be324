/*
 * Lays out search results as an adaptive grid of question cards. The composable overload builds
 * the grid and hands all of its items to TopicGridContent. The overload that takes a Composer and
 * change flags reruns the same composable against a given composer.
 */
package app.topics

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.search2.TopicGridContent

/** The questions the search finds, as a grid of question cards under the questions header. */
object TopicResultList {
    /**
     * The items and both callbacks pass untouched to TopicGridContent, which builds the grid's
     * cells.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun TopicResults(query: String, items: List<*>, onResultClick: (Any?) -> Unit, onItemClick: (Any?) -> Unit) {
        // Adaptive(300.dp) fits as many columns of at least 300 dp as the width allows: 700 dp
        // gives two columns of 350 dp, and a width under 300 dp still gives one column. The test
        // tag lets UI tests find the grid.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(300.dp),
            modifier = Modifier.testTag("search:questions"),
            content = TopicGridContent(items, onResultClick, query, onItemClick, 0) as LazyGridScope.() -> Unit,
        )
    }

    /** [TopicResults] called with an explicit composer, as its restart lambda calls it. */
    @JvmStatic
    @JvmName("topicResults")
    @Suppress("UNCHECKED_CAST")
    fun TopicResults(query: String, items: List<*>, onResultClick: (Any?) -> Unit, onItemClick: (Any?) -> Unit, composer: Composer, changed: Int) {
        // Wraps the call in a composable lambda and invokes it with the given composer and flags,
        // so a restart repeats exactly the call above.
        val content: @Composable () -> Unit = { TopicResults(query, items, onResultClick, onItemClick) }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
