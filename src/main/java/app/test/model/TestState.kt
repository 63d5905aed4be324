package app.test.model

/** The life of a test: created, running, paused, finished. */
enum class TestState { CREATED, STARTED, PAUSED, FINISHED }
