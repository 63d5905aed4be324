/*
 * Formats timestamps with the locale's best pattern for a skeleton, caching that pattern and
 * choosing an API 26+ or legacy formatter by SDK level.
 */
package app.ui2

import android.os.Build
import android.text.format.DateFormat
import app.config.RemoteConfigProvider
import app.remote.FirebaseConfigProvider
import com.google.firebase.remoteconfig.get
import java.util.Locale

fun formatLocalizedDate(timestamp: Long, pattern: String, locale: Locale, cache: LinkedHashMap<String, Any>): String {
    // For example, pattern "yMMMd" with locale en-US gives the key "S:yMMMden-US".
    val cacheKey = "S:$pattern${locale.toLanguageTag()}"
    val patternStr = cache.getOrPut(cacheKey) {
        DateFormat.getBestDateTimePattern(locale, pattern)
    }.toString()

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        DateFormatApi26.format(timestamp, patternStr, locale, cache)
    } else {
        DateFormatLegacy.format(timestamp, patternStr, locale, cache)
    }
}

fun RemoteConfigProvider.readUnlockKey(): String {
    // Throws ClassCastException unless the provider is a FirebaseConfigProvider.
    return (this as FirebaseConfigProvider).remoteConfig.get("unlock_key").asString()
}
