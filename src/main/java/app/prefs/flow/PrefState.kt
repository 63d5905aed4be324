/*
 * Load states, ranked by their level.
 */
package app.prefs.flow

/**
 * The state of a preferences store's load: idle, loading, loaded defaults of a level, or failed.
 * level orders them: a later load only replaces defaults of a lower level.
 */
sealed class PrefState(@JvmField val level: Int)

/**
 * Always level 0, the lowest.
 */
object PrefIdle : PrefState(0)

class PrefLoading(level: Int) : PrefState(level)

class PrefDefaults(level: Int, @JvmField val values: Any?) : PrefState(level)

/**
 * Level Int.MAX_VALUE ranks an error above every other state.
 */
class PrefError(@JvmField val error: Throwable) : PrefState(Int.MAX_VALUE)
