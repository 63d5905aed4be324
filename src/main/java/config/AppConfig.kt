/*
 * One shared instance, reached through instance because the constructor is private, carries the
 * settings flags.
 */
package config

/** The app's configuration as the settings' app bar reads it. */
class AppConfig private constructor() {
    @JvmField val settings = Settings()

    /** The account switches: the flavour's settings name no account server, so there is no login. */
    class Settings {
        fun isLoginEnabled(): Boolean = false
    }

    companion object {
        @JvmField val instance = AppConfig()
    }
}
