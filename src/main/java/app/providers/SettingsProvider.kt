/*
 * A one-method builder that returns settings of any type.
 */
package app.providers

/** Builds the settings a consent banner is shown with. */
interface SettingsProvider {
    fun build(): Any?
}
