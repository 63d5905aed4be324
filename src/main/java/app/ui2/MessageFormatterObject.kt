package app.ui2

import app.config.ConfigPatterns
import app.data.model.SetConfig

/** The config-to-LIKE-pattern rule under the name the test builders use, for a set's own code. */
object MessageFormatter {
    fun format(setConfig: SetConfig): String = ConfigPatterns.toLikePattern(setConfig.code)
}
