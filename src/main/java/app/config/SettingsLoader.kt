/*
 * Supplies the app settings as a function object; every kind value yields FlavorSettings, because
 * the when has only its else branch.
 */
package app.config

/** Builds the app's settings for SettingsHolder's lazy value (kind 0: the flavour's settings). */
class SettingsLoader(private val kind: Int) : () -> AppSettings {
    override fun invoke(): AppSettings = when (kind) {
        else -> FlavorSettings
    }
}
