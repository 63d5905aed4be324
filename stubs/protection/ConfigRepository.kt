// Stand-in for the device-protection SDK's check (not served, and no device to inspect here): it
// answers at once that the device is fine.
package protection

import android.content.Context
import app.model.ProtectionResult
import app.model.ProtectionResultType

/** The device check: load hands its result to the callback. */
class ConfigRepository(private val context: Context, private val callback: (Any?) -> Unit) {
    fun load() {
        callback(ProtectionResult(ProtectionResultType.OK))
    }
}
