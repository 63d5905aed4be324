package app.progress

/** A work's progress and output values: WorkManager's Data. */
typealias ProgressState = androidx.work.Data
