/*
 * Bundles a switch row's new state with its panel and source into a suspend function object. A
 * coroutine launcher can run it, and the setting then receives the change.
 */
package app.toggles

import app.base.ToggleSource
import app.panels.PanelState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The setting of a switch row: takes the row's new state. */
fun interface ToggleModel {
    /**
     * Takes the switch's new state together with the panel and the source of the change.
     */
    suspend fun setChecked(checked: Boolean, panel: PanelState, source: ToggleSource)
}

/** Hands a switch row's new state to its setting. */
class ApplyToggle(
    private val model: ToggleModel,
    private val checked: Boolean,
    private val panel: PanelState,
    private val source: ToggleSource,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns when setChecked returns, and an exception from the setting propagates to whoever
     * runs this object.
     */
    override suspend fun invoke(scope: CoroutineScope) = model.setChecked(checked, panel, source)
}
