package app.model

/** The app-level name of a test's level: the same enum as the stored one. */
typealias LevelKind = app.test.model.AnswerResult
