/*
 * Draws score and rank rows for callers that hold a Composer rather than a composable scope. Each
 * function builds its row as a composable lambda and invokes that lambda in the given composer,
 * passing 1 as the change flags.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Rank
import app.model.ScoreRank
import java.text.DateFormat
import java.util.Date

/** A rank at the ranks server, called with an explicit composer: its scope and the place reached. */
fun rankItem(rank: ScoreRank, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            // The weighted scope takes the free width and pushes the rank to the row's end.
            Text(rank.scope, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            // A rank of 3 reads "#3".
            Text("#" + rank.rank, style = MaterialTheme.typography.titleMedium)
        }
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** A finished test's score, called with an explicit composer: when it was finished, the score and its rank. */
fun scoreRankItem(rank: Rank, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            // finished is in epoch milliseconds and is shown as a date in the device's default
            // locale and time zone; the weight pushes the score to the end.
            Text(DateFormat.getDateInstance().format(Date(rank.finished)), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            Text(rank.score + " · " + rank.rankType.name, style = MaterialTheme.typography.titleMedium)
        }
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}
