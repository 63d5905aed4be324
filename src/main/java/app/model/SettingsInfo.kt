package app.model

/** The settings' admin section: the code the admin field takes. */
data class SettingsInfo(val adminCode: String)
