/*
 * Names three learn-home sections. fromName matches the exact, case-sensitive constant name, so
 * "home_ss" gives null.
 */
package app.model

/** The learn home's sections whose tests start anew each time (the intro and the two home sets). */
enum class Section {
    HOME_SS,
    HOME_WP,
    HOME_INTRO;

    companion object {
        /** The section of this name, or null when no section has it. */
        fun fromName(name: String?): Section? = entries.firstOrNull { it.name == name }
    }
}
