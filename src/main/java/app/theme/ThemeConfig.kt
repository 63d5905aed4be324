package app.theme

/** The dark theme the user chose: as the system, always light, or always dark. */
enum class ThemeConfig { FOLLOW_SYSTEM, LIGHT, DARK }
