/*
 * Exposes the device time zone as a flow that emits again whenever the zone changes.
 */
package app.timezone

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.TimeZone

/** The device's current time zone, as it changes. */
interface TimeZoneMonitor {
    val currentTimeZone: Flow<TimeZone>
}
