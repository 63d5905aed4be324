/*
 * Priorities stored as their ordinals.
 */
package app.priority

/** How urgently the transport sends an event. */
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

/**
 * Looks up by ordinal: 0 DEFAULT, 1 VERY_LOW, 2 HIGHEST. A value such as 3 or -1 throws.
 */
object Priorities {
    /** The priority stored as [value]. */
    @JvmStatic
    fun fromValue(value: Int): Priority =
        Priority.entries.getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
