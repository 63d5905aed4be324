/*
 * Lists why the practice screen may have no test to show.
 */
package app.lesson

/** Why the practice screen has no test to show: no category was given, or it has no questions. */
enum class TestError {
    /**
     * No category was given.
     */
    NO_CATEGORY,
    /**
     * The category has no questions.
     */
    NO_QUESTIONS,
}

/** The same reasons under the name the test id loader uses. */
typealias NotFoundResult = TestError
