/*
 * A callback pair for reporting an install result and logging a compressed profile.
 */
package app.profile

import java.io.Serializable

/** Receives profileinstaller's install results and diagnostics. */
interface InstallDiagnostics {
    fun reportInstallResult(kind: Int, extra: Serializable?)

    fun logCompressedProfile()
}
