package app.panels

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/** Stores a measured size in a size state, as the settings' column size does (app.license.setDpValue). */
@Suppress("UNCHECKED_CAST")
fun MutableState<Any?>.setDpValue(size: IntSize) = app.license.setDpValue(this as MutableState<IntSize>, size)

/** The panel that a switch row sits in, as its toggle (app.toggles.ApplyToggle) is handed it. */
interface PanelState
