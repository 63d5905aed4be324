/*
 * Carries no settings; DEFAULT is one shared instance for clients made without options.
 */
package apisettings

/** The settings a Play services API client is made with. */
class ApiSettings {
    companion object {
        @JvmField
        val DEFAULT = ApiSettings()
    }
}
