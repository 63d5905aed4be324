/*
 * Builds a FusedTest from loaded parts. If any required part is missing, it returns a placeholder
 * with empty lists and a TEST-mode LocalTest built from settings.config.
 */
package app.flow2

import app.data.model.CategoryHl
import app.data.model.SetConfig
import app.test.model.FusedTest
import app.test.model.LearningMode
import app.test.model.LocalTest
import app.test.model.TestWithQuestions

class ConfigLoader {
    fun load(
        testConfig: TestWithQuestions?,
        displaySetQuestions: List<DisplaySetQuestion?>?,
        setCodes: List<String?>?,
        settings: SetConfig,
        str: CategoryHl?
    ): FusedTest {
        // A null in any one of the three inputs picks the fallback. settings and str pass through
        // unchanged either way, and null questions become an empty list.
        return if (testConfig == null || setCodes == null || displaySetQuestions == null) {
            FusedTest(
                emptyList(),
                LocalTest(settings.config, LearningMode.TEST),
                settings,
                emptyList(),
                emptyList(),
                str
            )
        } else FusedTest(displaySetQuestions, testConfig.test, settings, testConfig.questions ?: emptyList(), setCodes, str)
    }
}
