/*
 * Forwards a config string unchanged to ConfigPatterns.toLikePattern and returns its result.
 */
package app.ui2

import app.config.ConfigPatterns

/** The config-to-LIKE-pattern rule under the name the question search uses. */
object StringUtils {
    fun formatConfig(config: String): String = ConfigPatterns.toLikePattern(config)
}
