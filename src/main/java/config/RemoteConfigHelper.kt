package config

/**
 * The app's remote configuration, as the Hilt graph hands it on (built as RemoteConfigRepository).
 */
interface RemoteConfigHelper
