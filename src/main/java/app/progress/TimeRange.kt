package app.progress

/** A periodic work's repeat interval and flex: WorkManager's PeriodicityInfo. */
typealias TimeRange = androidx.work.WorkInfo.PeriodicityInfo
