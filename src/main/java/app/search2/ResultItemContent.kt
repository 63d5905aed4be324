package app.search2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One row of the search's result list: the found item, which opens through onItemClick. */
@Composable
fun GridContentComposable(item: String, query: String, onTopicClick: (String) -> Unit, onItemClick: ((String) -> Unit)?) {
    Text(
        text = item,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClick?.invoke(item) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
