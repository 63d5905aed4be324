/*
 * Turns test modes and states into their enum names and back. parseLearningMode and parseTestState
 * only call parseMode and parseState, so both names of a parser always agree. valueOf matches
 * case-sensitively, so a name stored in another case throws.
 */
package app.db.tasks

import app.test.model.LearningMode
import app.test.model.TestState

/**
 * The local database's converters for a test's mode and state: both are stored as the enum
 * constant's name, and a stored text that names no constant throws.
 */
object LocaleParser {
    @JvmStatic
    fun modeToString(mode: LearningMode): String = mode.name

    @JvmStatic
    fun parseMode(value: String): LearningMode = LearningMode.valueOf(value)

    @JvmStatic
    fun parseLearningMode(value: String): LearningMode = parseMode(value)

    @JvmStatic
    fun stateToString(state: TestState): String = state.name

    @JvmStatic
    fun parseState(value: String): TestState = TestState.valueOf(value)

    @JvmStatic
    fun parseTestState(value: String): TestState = parseState(value)
}
