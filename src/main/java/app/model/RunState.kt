package app.model

/** The app-level name of the test state: the same enum as the stored one. */
typealias RunState = app.test.model.TestState
