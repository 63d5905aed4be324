/*
 * Looks up a difficulty threshold by content set in a table that is empty here, and logs each
 * lookup with the keys it tried.
 */
package app.difficulty

import java.util.Locale
import logging.AppLog

/**
 * The difficulty from which a question counts as difficult (the "difficult questions" category),
 * per content set of the app's flavour: thresholds are keyed "<FLAVOUR>.<SET>" or "<FLAVOUR>" for
 * all its sets. This flavour sets none of its own, so every set takes the default of 4.
 */
object DifficultyConfig {
    val values: Map<String, Int> = emptyMap()

    @JvmStatic
    fun getDifficultyThreshold(type: String): Int {
        // The key is built from a fixed literal: uppercased and with the "DEFAULT" suffix
        // dropped, it is always "DE_BOAT_STANDARD", so lookups try "DE_BOAT_STANDARD.<TYPE>"
        // first, then "DE_BOAT_STANDARD", then fall back to 4.
        val key = "de_boat_standardDefault".uppercase(Locale.ROOT).removeSuffix("DEFAULT")
        val thresholds = values
        // uppercase uses Locale.ROOT, so keys match the same way under every device locale,
        // including Turkish.
        val configKey = type.uppercase(Locale.ROOT)
        // getDifficultyThreshold("theory") tries "DE_BOAT_STANDARD.THEORY" and then
        // "DE_BOAT_STANDARD", finds neither in the empty map and returns 4. Adding an entry under
        // either key changes the result.
        val threshold = thresholds["$key.$configKey"] ?: thresholds[key] ?: 4
        AppLog.tree.write("difficultyThreshold $key $type = $threshold ('$key.${type.uppercase(Locale.ROOT)}', '$key')")
        return threshold
    }
}
