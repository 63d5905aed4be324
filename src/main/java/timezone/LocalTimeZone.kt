package timezone

import androidx.compose.runtime.compositionLocalOf
import kotlinx.datetime.TimeZone

/** The time zone the app's screens show dates in; the activity provides the device's current one. */
val LocalTimeZone = compositionLocalOf { TimeZone.currentSystemDefault() }
