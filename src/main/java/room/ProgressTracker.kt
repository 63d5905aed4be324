package room

/** The progress tracker under the name this package uses (app.runtime2.ProgressTracker). */
typealias ProgressTracker = app.runtime2.ProgressTracker
