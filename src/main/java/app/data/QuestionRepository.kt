package app.data

/** The progress tracker under the name the search view model holds it by. */
typealias QuestionRepository = app.runtime2.ProgressTracker
