package app.test.progress

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.RunState
import app.strings.AppStrings
import app.test.data.TestProgressItem
import app.test.ui.testColors
import java.text.DateFormat
import java.util.Date
import kotlin.math.roundToInt

/**
 * One test of the history, in its level's colours: a finished test shows its share of points and
 * finish date and opens its result, any other its state and creation date and resumes it.
 */
@Composable
fun TestProgressCard(
    item: TestProgressItem,
    onResume: (TestProgressItem) -> Unit,
    onResult: (TestProgressItem) -> Unit,
) {
    val test = item.test
    val (contentColor, containerColor) = testColors(item)
    val state = when (test.state) {
        RunState.CREATED -> stringResource(AppStrings.core_data_test_state_created)
        RunState.STARTED -> stringResource(AppStrings.core_data_test_state_started)
        RunState.PAUSED -> stringResource(AppStrings.core_data_test_state_paused)
        RunState.FINISHED -> "" + (100f * item.percent).roundToInt() + "%"
    }
    val date = DateFormat.getDateInstance().format(Date(if (test.isFinished()) test.finished else test.created))
    Card(
        onClick = { if (test.isFinished()) onResult(item) else onResume(item) },
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor),
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(state)
            Text(date)
        }
    }
}
