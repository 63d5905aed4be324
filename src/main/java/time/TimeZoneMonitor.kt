package time

/** The device's current time zone, as it changes. */
typealias TimeZoneMonitor = app.timezone.TimeZoneMonitor
