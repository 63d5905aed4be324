/*
 * Carries the app's build, version, database and locale details, mostly as text, and prints a
 * four-line summary of some of them.
 */
package app.model

data class AppInfo(
    val versionName: String,
    val versionCode: String,
    val isDebuggable: String,
    val lastUpdateTime: String,
    val showDebugLabel: Boolean,
    val flavor: String,
    val databaseVersion: String,
    val databaseSize: String,
    val buildType: String,
    val language: String,
    @JvmField val timestamp: Long,
    val note: String
) {
    override fun toString(): String {
        // With showDebugLabel false, the third line becomes the flavor followed by a trailing
        // space.
        val lb = if (showDebugLabel) isDebuggable else ""
        return """
        $lastUpdateTime
        $versionName ($versionCode)
        $flavor $lb
        $language
    """.trimIndent()
    }
}
