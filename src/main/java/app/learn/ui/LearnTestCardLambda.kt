/*
 * Lays out one test card: a header row of image, titles and an optional state flag, then the
 * caller's content, then a points bar for finished tests. The card's own click is the only tap
 * target. Its colours and elevation come straight from the caller.
 */
package app.learn.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.designsystem.DynamicAsyncImage
import app.model.LocalTest

/**
 * A test's card: its level or state image, [title] and [subtitle], the state flag ([icon] and
 * [state]) where [showState], the caller's [content] (a finished test's figures) and, for a
 * finished test, the bar of its points ([progress], one share per level, the reached one filled).
 * A tap calls [onClick]. [enabled] and [onAction] are the card's secondary action, which no caller
 * sets: the card shows none.
 */
@Composable
fun LearnTestCardLambda(
    id: String,
    imageUrl: String,
    modifier: Modifier,
    progress: Array<Float>,
    state: String,
    title: String,
    subtitle: String,
    icon: ImageVector,
    showState: Boolean,
    finished: Boolean,
    enabled: Boolean,
    elevation: Float,
    containerColor: Color,
    contentColor: Color,
    onAction: (LocalTest) -> Unit,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The 8 dp padding comes after fillMaxWidth, so the card is inset 8 dp from each edge. testTag
    // uses id, so UI tests can find a given card.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().padding(8.dp).testTag(id),
        colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp),
    ) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The image is 40 dp and has no content description, so screen readers skip it and
                // rely on the titles.
                DynamicAsyncImage(imageUrl, null, Modifier.size(40.dp))
                // weight(1f) gives the titles the leftover width, which pushes the state flag to
                // the row's end.
                Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
                    Text(title, style = MaterialTheme.typography.titleMedium)
                    Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
                if (showState) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp))
                    Text(state, style = MaterialTheme.typography.labelMedium, modifier = Modifier.padding(start = 4.dp))
                }
            }
            // The content runs inside the Column's scope, so the caller can use weight and
            // alignment.
            content()
            if (finished) {
                // The bar shows the sum of the shares, clamped to the range 0 to 1. [0.25, 0.25,
                // 0.1] gives 0.6, shares summing to 1.3 show a full bar, and an empty array shows
                // 0.
                LinearProgressIndicator(
                    progress = { progress.sum().coerceIn(0f, 1f) },
                    modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                )
            }
        }
    }
}
