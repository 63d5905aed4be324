/*
 * Emits exactly one protection decision. When the dark mode setting is off it allows at once.
 * Otherwise it suspends until the ConfigRepository load reports back through a kind 0
 * ResumeCallback.
 */
package app.flow2

import app.config.SettingsProxy
import app.model.ProtectionResult
import app.model.ProtectionResultType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import protection.ConfigRepository
import room.PreferencesHolder

class ProtectionCheck(private val holder: PreferencesHolder) {

    suspend fun check(collector: FlowCollector<ProtectionResult>) {
        if (!SettingsProxy.INSTANCE.delegate.isDarkMode) {
            collector.emit(ProtectionResult(ProtectionResultType.ALLOW))
            return
        }

        // The coroutine resumes only when the callback fires, and the cast holds because kind 0
        // resumes with a ProtectionResult.
        val result = suspendCancellableCoroutine { cont ->
            ConfigRepository(
                holder.context,
                ResumeCallback(0, cont)
            ).load()
        } as ProtectionResult

        collector.emit(result)
    }
}
