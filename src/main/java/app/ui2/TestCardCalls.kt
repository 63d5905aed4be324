/*
 * Adapts CardTheme, test, result and state members to the names the test card reads: level
 * subtitles, card colors, image-name keys and a fused test's set rules. The image keys are
 * lowercase enum names, so an entry FOO maps to "foo".
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.learn.cards.CardTheme
import app.model.FusedTest
import app.model.LocalTest
import app.model.SetConfig
import app.model.SetTestConfig
import app.test.model.AnswerResult
import app.test.model.TestState

/** The test card's subtitle of each level, lowest first. */
internal val CardTheme.level0Res: Int get() = failedRes
internal val CardTheme.level1Res: Int get() = badRes
internal val CardTheme.level2Res: Int get() = goodRes
internal val CardTheme.level3Res: Int get() = perfectRes

/** The card's colors of [test] (foreground, background). */
@Composable
internal fun CardTheme.cardColors(test: LocalTest): Pair<Color, Color> = test.cardColors()

/** A level's key in the names of its images. */
internal val AnswerResult.key: String get() = name.lowercase()

/** A test state's key in the names of its images. */
internal val TestState.key: String get() = name.lowercase()

/** The content set a fused test was built from. */
internal val FusedTest.info: SetConfig get() = config

/** A content set's test rules. */
internal val SetConfig.config: SetTestConfig get() = test
