package app.toggles

/** The callback of a switch row: [onToggle] takes the new state. */
class ToggleCallbacks(@JvmField val onToggle: (Boolean) -> Unit)
