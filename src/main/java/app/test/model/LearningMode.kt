package app.test.model

/** How a test is taken: learning by category, or an exam simulation. */
enum class LearningMode { LEARN, TEST }
