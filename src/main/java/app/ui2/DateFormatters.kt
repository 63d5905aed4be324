/*
 * Formats epoch milliseconds as a UTC calendar date with a caller's pattern, through java.time or
 * through SimpleDateFormat. Both objects keep their formatters in one cache map that the caller
 * owns.
 */
package app.ui2

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DecimalStyle
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Formats a UTC date with a pattern through java.time (API 26 and newer), the formatter cached per pattern and locale. */
object DateFormatApi26 {
    fun format(timestamp: Long, pattern: String, locale: Locale, cache: MutableMap<String, Any>): String {
        // The "P:" prefix keeps these entries apart from DateFormatLegacy's "L:" entries, so a
        // shared map never hands the wrong formatter type to the cast.
        val formatter = cache.getOrPut("P:$pattern${locale.toLanguageTag()}") {
            DateTimeFormatter.ofPattern(pattern, locale).withDecimalStyle(DecimalStyle.of(locale))
        } as DateTimeFormatter
        // Converting to a LocalDate drops the time of day, so the pattern may use date fields
        // only.
        return Instant.ofEpochMilli(timestamp).atOffset(ZoneOffset.UTC).toLocalDate().format(formatter)
    }
}

/** Formats a UTC date with a pattern through SimpleDateFormat (before API 26), the format cached per pattern and locale. */
object DateFormatLegacy {
    fun format(timestamp: Long, pattern: String, locale: Locale, cache: MutableMap<String, Any>): String {
        val format = cache.getOrPut("L:$pattern${locale.toLanguageTag()}") {
            // The UTC time zone makes this format give the same day as DateFormatApi26 for the
            // same timestamp.
            SimpleDateFormat(pattern, locale).apply { timeZone = TimeZone.getTimeZone("UTC") }
        } as SimpleDateFormat
        return format.format(Date(timestamp))
    }
}
