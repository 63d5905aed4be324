/*
 * Nine answer states; ordinals run from IDLE at 0 to PARTIAL at 8.
 */
package app.model

/** The state of one question while it is answered, and the marks the question list shows. */
enum class AnswerState {
    IDLE,
    CHECKING,
    CORRECT,
    INCORRECT,
    MULTIPLE_CORRECT,
    MULTIPLE_INCORRECT,
    WRONG,
    SKIPPED,
    PARTIAL,
}
