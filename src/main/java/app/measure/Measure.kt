/*
 * Declares the measurement SDK's one-character consent states, a lookup from character to state,
 * and interfaces for its level check, its configuration, its error events and its event logging.
 */
package app.measure

import android.os.Bundle

/** A consent state of the measurement SDK, as it is written in one character. */
enum class KeyState(val code: Char) {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1'),
}

/**
 * A linear search over the four entries; any other character, for example 'x', maps to
 * UNINITIALIZED rather than failing.
 */
object CharKeys {
    /** The state written as [c]; an unknown character is uninitialized. */
    @JvmStatic
    fun fromChar(c: Char): KeyState = KeyState.entries.firstOrNull { it.code == c } ?: KeyState.UNINITIALIZED
}

/** The measurement SDK's logger level check. */
fun interface LevelCheck {
    fun isLoggable(level: Int): Boolean
}

/** The measurement SDK's configuration, once it is ready, and its logger ([zzj]). */
interface ConfigLoader {
    fun isReady(): Boolean

    fun zzj(): LevelCheck
}

/** Receives the events the measurement SDK reports as errors. */
interface ErrorEventReceiver {
    fun zza(s: String?, s1: String?, bundle: Bundle?)
}

/** Logs measurement events. */
interface EventLogger {
    fun logEvent(origin: String, name: String, params: Bundle?)

    fun prepare()
}

/** The helper of API 28 and above. */
class ModernHelper(@JvmField val kind: Int)
