package app.base

/** Where a switch row's change comes from, as its toggle (app.toggles.ApplyToggle) is handed it. */
interface ToggleSource
