/*
 * Suspending extension that passes the key to the repository's saveString.
 */
package app.preferences

suspend fun SettingsRepository.applyString(key: String) {
    saveString(key)
}
