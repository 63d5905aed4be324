/*
 * Builds Compose cards for local tests and maps TLS protocol names to OkHttp versions.
 * FusedTestCard derives time and score labels from a finished test and passes them to TestCard.
 * TestCard turns the test's state, level, percent and dates into strings, icons and colors, then
 * hands them to LearnTestCardLambda, which draws any labels as rows in its content slot.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons.ArrowBackIcons
import app.learn.cards.CardTheme
import app.learn.ui.LearnTestCardLambda
import app.model.FusedTest
import app.model.LevelKind as Level
import app.model.LocalTest
import app.model.RunState
import app.strings.AppStrings
import java.text.DateFormat
import java.util.Date
import kotlin.math.roundToInt
import okhttp3.TlsVersion

object TestCards {
    /**
     * Accepts only the five listed names. For example "TLSv1" yields TLS_1_0, while "TLSv1.0" or
     * any other string throws IllegalArgumentException.
     */
    fun tlsVersionOf(javaName: String): TlsVersion {
        return when (javaName) {
            "TLSv1.3" -> TlsVersion.TLS_1_3
            "TLSv1.2" -> TlsVersion.TLS_1_2
            "TLSv1.1" -> TlsVersion.TLS_1_1
            "TLSv1" -> TlsVersion.TLS_1_0
            "SSLv3" -> TlsVersion.SSL_3_0
            else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
        }
    }

    @Composable
    fun TestCard(
        test: LocalTest,
        onResume: (LocalTest) -> Unit,
        onResult: (LocalTest) -> Unit,
        modifier: Modifier = Modifier,
        elevation: Float = 2.1f.toFloat(),
        enabled: Boolean = false,
        onAction: (LocalTest) -> Unit = {},
        labels: List<Pair<String, String>>? = null
    ) {
        val id = test.id.toString()
        // Unfinished tests always use the failed subtitle resource. The chosen resource is
        // formatted with the one-based position, so position 0 shows as 1.
        val subtitleRes = if (test.isFinished())
            when (test.statistic.level) {
                Level.FAILED -> CardTheme.level0Res
                Level.BAD -> CardTheme.level1Res
                Level.GOOD -> CardTheme.level2Res
                Level.PERFECT -> CardTheme.level3Res
            }
        else CardTheme.failedRes

        val subtitle = stringResource(
            subtitleRes, test.position + 1
        );
        // Finished tests show their finish date and others their creation date, both in the
        // default locale's date style.
        val date = if (test.isFinished())
            DateFormat.getDateInstance().format(Date(test.finished))
        else DateFormat.getDateInstance().format(Date(test.created));

        val state = when (test.state) {
            RunState.CREATED -> stringResource(AppStrings.core_data_test_state_created)
            RunState.STARTED -> stringResource(AppStrings.core_data_test_state_started)
            RunState.PAUSED -> stringResource(AppStrings.core_data_test_state_paused)
            // The fraction is scaled by 100 and rounded, so 0.857 gives "86%".
            RunState.FINISHED -> "" + (100f * test.statistic.percent).roundToInt() + "%"
        }
        val icon1 = when (test.state) {
            RunState.CREATED -> ArrowBackIcons.stateCreated
            RunState.STARTED -> ArrowBackIcons.stateStarted
            RunState.PAUSED -> ArrowBackIcons.statePaused
            RunState.FINISHED -> when (test.statistic.level) {
                Level.FAILED -> ArrowBackIcons.level0
                Level.BAD -> ArrowBackIcons.level1
                Level.GOOD -> ArrowBackIcons.level2
                Level.PERFECT -> ArrowBackIcons.level3
            }
        }
        // The asset image name uses the level key once the test is finished and the run-state key
        // otherwise.
        val icon2 = if (test.isFinished()) "file:///android_asset/images/level/level_${test.statistic.level.key}.webp" else "file:///android_asset/images/level/level_${test.state.key}.webp"
        val pair = CardTheme.cardColors(test);

        // Any labels list, even an empty one, replaces the date argument with an empty string. The
        // click lambda is remembered per onResult, test and onResume. It sends finished tests to
        // onResult and all others to onResume.
        LearnTestCardLambda(
            id,
            icon2,
            modifier,
            // Only the slot of the reached level carries the percentage.
            Array(5) { if (test.statistic.level.ordinal == it) test.statistic.percent else 0.0f },
            state,
            subtitle,
            if (labels != null) "" else date,
            icon1,
            state.isNotEmpty(),
            test.isFinished(),
            enabled,
            elevation = elevation,
            containerColor = pair.first,
            contentColor = pair.second,
            onAction = onAction,
            onClick = remember(onResult, test, onResume) {
                { if (test.isFinished()) onResult(test) else onResume(test) }
            }
        ) {
            labels?.forEach { (label, value) ->
                Row {
                    Text(label)
                    Text(value)
                }
            }
        }
    }

    @Composable
    fun FusedTestCard(
        fusedTest: FusedTest,
        onResume: (LocalTest) -> Unit,
        modifier: Modifier = Modifier,
        elevation: Float = 2.6f.toFloat(),
        enabled: Boolean = false,
        onAction: (LocalTest) -> Unit = {}
    ) {
        val test = fusedTest.test
        // Unfinished tests get an empty list rather than null, so TestCard still hides their date.
        val labels = if (test.isFinished()) arrayOf(
            Pair(
                stringResource(CardTheme.timeRes), run
                {
                    val finished = test.finished
                    // A finish time of -1 means the test is still running, so elapsed time is
                    // measured up to now. For example, 3,725,000 ms is 3725 s and formats as
                    // "62:05", because minutes are not wrapped into hours.
                    val millis =
                        (if (finished == -1L)
                            System.currentTimeMillis()
                        else finished) - test.created
                    val s = (millis / 1000).toInt()
                    String.format("%02d:%02d", s / 60, s % 60)
                }
            ), Pair(
                stringResource(CardTheme.ptsRes),
                "" + test.statistic.correct + " / " + test.statistic.points
            ), Pair(
                stringResource(CardTheme.eptsRes),
                "" + test.statistic.wrong + " / " + fusedTest.info.config.errorPoints
            ), Pair(
                stringResource(CardTheme.scoreRes), "" + test.statistic.score
            )
        ).asList() else emptyList()
        // onResume fills both callback slots, so clicking a fused card resumes the test even when
        // it is finished.
        TestCard(
            test,
            onResume,
            onResume,
            modifier,
            elevation,
            enabled,
            onAction,
            labels
        )
    }
}
