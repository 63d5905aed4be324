package app.model

/** The app-level name of a test's mode: the same enum as the stored one. */
typealias ContentMode = app.test.model.LearningMode
