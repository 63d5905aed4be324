/*
 * Captures the arguments for one of two composables and replays them on invoke. The String
 * constructor sets kind 0 and renders a SettingsItem; the list-and-group constructor sets kind 1
 * and renders a LanguageSection. payload and unlockId hold different types per kind and are cast
 * back, so the casts fail if kind and values don't match.
 */
package app.license

import androidx.compose.runtime.Composable
import app.model.ConfigGroup

@Suppress("UNCHECKED_CAST")
class DialogSlot {
    private val kind: Int
    private val payload: Any?
    private val unlockId: Any?
    private val extra: Long
    /**
     * Typed Function1<Nothing, Any?> so any one-argument lambda fits; invoke casts it to (Any?) ->
     * Unit before passing it on.
     */
    private val onUnlockClicked: Function1<Nothing, Any?>
    private val changedFlags: Int

    constructor(code: String, label: String?, extra: Long, onUnlockClicked: Function1<Nothing, Any?>, changedFlags: Int) {
        kind = 0
        payload = code
        unlockId = label
        this.extra = extra
        this.onUnlockClicked = onUnlockClicked
        this.changedFlags = changedFlags
    }

    constructor(configListPart: List<*>, group: ConfigGroup, onUnlockClicked: Function1<Nothing, Any?>, extra: Long, changedFlags: Int) {
        kind = 1
        payload = configListPart
        unlockId = group
        this.onUnlockClicked = onUnlockClicked
        this.extra = extra
        this.changedFlags = changedFlags
    }

    @Composable operator fun invoke() = when (kind) {
        0 -> SettingsItem(payload as String, unlockId as String?, extra, onUnlockClicked as (Any?) -> Unit)
        else -> LanguageSection(payload as List<Nothing>, unlockId as ConfigGroup, onUnlockClicked as (Any?) -> Unit, extra)
    }
}
