/*
 * Each read of instance returns SettingsHolder.lazySettings cast unchecked to Lazy<AppSettings>;
 * this object keeps no copy.
 */
package config

import app.config.AppSettings
import app.config.SettingsHolder

/**
 * The flavour's settings as the consent request at start reads them (`isEnabled`): the same lazy
 * settings that app.config.SettingsHolder loads.
 */
object ConsentSettings {
    @Suppress("UNCHECKED_CAST")
    val instance: Lazy<AppSettings>
        get() = SettingsHolder.lazySettings as Lazy<AppSettings>
}
