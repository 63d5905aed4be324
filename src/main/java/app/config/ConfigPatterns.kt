/*
 * Builds SQL LIKE patterns from a set-code config.
 */
package app.config

/**
 * Turns a content-set config into the pattern the DAOs match question configs with
 * (`config LIKE ?`). A config names one set code, or several joined by commas; each code becomes
 * the LIKE pattern `%code%`, and several patterns are joined by " OR ", which the callers split
 * to run one query per pattern.
 */
object ConfigPatterns {
    /**
     * Example: " B, C ,," splits into " B", " C ", "" and "", trims and drops the blanks, and
     * gives "%B% OR %C%". A config with no codes gives "".
     */
    fun toLikePattern(config: String): String =
        config.split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .joinToString(" OR ") { "%$it%" }
}
