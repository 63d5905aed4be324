/*
 * A mutable holder that flavour setup fills and readers take as they find it. Nothing is
 * validated, so unset fields stay null, empty maps or their declared defaults; showTutorial is the
 * only switch that starts true.
 */
package app.config

/**
 * A flavour's configuration, as each flavour's block fills it: its subject and licence class, the
 * store's public key, its version, its products on the web and in the store, and its switches.
 */
class AppConfig {
    var vehicleType: VehicleType? = null
    var vehicleClass: String? = null
    var publicKey: String? = null
    var appVersion: String? = null
    var packageName: String? = null
    var publisher: String? = null
    var defaultLicense: LicenseType? = null
    var appStrings: Map<String, String> = emptyMap()
    var localStrings: Map<String, String> = emptyMap()
    /**
     * Renames the setter at the JVM level so that setOverrideStrings below can exist without
     * clashing with the generated setter of the same signature.
     */
    @set:JvmName("assignOverrideStrings")
    var overrideStrings: Any? = null
    var trialEnabled = false
    var practiceMode = false
    var premiumAvailable = false
    var debugLogging = false
    var debugMode = false
    var hasDefaultTranslations = false
    var introShown = false
    var showTutorial = true
    var adsEnabled = false
    var analyticsEnabled = false

    /**
     * Has the same effect as assigning overrideStrings directly.
     */
    fun setOverrideStrings(aliases: Any?) {
        overrideStrings = aliases
    }
}
